package com.sina.news.pad.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.base.AppBaseLibModule;

/** The screen scale the app's start module publishes, and the long-screen rule on it. */
@RunWith(RobolectricTestRunner.class)
public class ScreenMetricsTest {
  @Test
  @Config(qualifiers = "w1920dp-h1080dp")
  public void aWideScreenIsLong() {
    Homes.advance(0);
    assertEquals(1920f / 1080f, AppBaseLibModule.getScreenScale().getValue(), 0.01f);
    assertTrue(AppBaseLibModule.isLongScreen());
  }

  @Test
  @Config(qualifiers = "w1280dp-h960dp")
  public void aSquarerScreenIsNot() {
    Homes.advance(0);
    assertEquals(1280f / 960f, AppBaseLibModule.getScreenScale().getValue(), 0.01f);
    assertFalse(AppBaseLibModule.isLongScreen());
  }
}
