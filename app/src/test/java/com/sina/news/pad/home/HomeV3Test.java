package com.sina.news.pad.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.news.hd.user_lib.dialog.LoginDialog;
import com.pelvotor.module.homepage.ui.activity.HomeActivityV3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.account2.UserManager;
import app.resources6.StringIds;
import app.resources6.ViewIds;

/** Home V3: the entry grid from the modules' entry services, the user area, the player and playlist. */
@RunWith(RobolectricTestRunner.class)
public class HomeV3Test {
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void entriesComeFromTheEntryServicesAndTheSignedOutUserAreaOffersLogin() throws Exception {
    HomeActivityV3 home = (HomeActivityV3) Homes.open(new Intent(app, HomeActivityV3.class)).get();
    Homes.advance(0);
    RecyclerView entries = home.findViewById(ViewIds.rv_main_entries);
    assertTrue(entries.getAdapter().getItemCount() >= 1);
    assertTrue(home.getSupportFragmentManager().findFragmentByTag("audio_player_panel") != null);
    assertTrue(home.getSupportFragmentManager().findFragmentByTag("audio_playlist") != null);

    assertTrue(!UserManager.hasUser());
    assertEquals(app.getString(StringIds.login), ((TextView) home.findViewById(ViewIds.tv_user_name)).getText().toString());
    home.findViewById(ViewIds.ll_user).performClick();
    Homes.advance(0);
    assertTrue(home.getSupportFragmentManager().findFragmentByTag("login") instanceof LoginDialog);
  }
}
