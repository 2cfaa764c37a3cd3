package com.sina.news.pad.baseui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.cardpool.bean.BaseCardBean;
import com.common.lib.cardpool.card.BaseCard;
import com.sina.news.pad.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.actionlog.ActionLogManager;
import app.card.adapter.CardAdapter;
import app.cardpool.CardFactory;
import exposure.ExposureHelper;

@RunWith(RobolectricTestRunner.class)
public class ExposureTest {
  static class Bean extends BaseCardBean {
    final String id;

    Bean(String id) {
      this.id = id;
    }

    @Override
    public int getLayoutStyle() {
      return 0;
    }
  }

  static class Card extends BaseCard<Bean> {
    Card(Context context, ViewGroup parent) {
      super(context, parent);
    }

    @Override
    public int getLayoutId() {
      return R.layout.layout_default_footer_card;
    }

    @Override
    public void bindViews(View v) {
    }

    @Override
    public void bindData(Bean bean) {
    }

    @Override
    protected void onExposed() {
    }

    @Override
    public Map<String, Object> getCardExposeData() {
      return Collections.singletonMap("newsId", bean.id);
    }
  }

  @Test
  public void visibleCardsAreReportedOnce() {
    List<Map<String, Object>> sent = new ArrayList<>();
    ActionLogManager.getInstance().getDispatcher().init(
        ActionLogManager.getInstance().getConfig(), null, sent::add, null);
    try (ActivityController<BaseUiScreen> c = Robolectric.buildActivity(BaseUiScreen.class).setup()) {
      c.get().disLoading();
      CardFactory factory = new CardFactory();
      factory.register(Bean.class, 3, Card::new);
      CardAdapter<Bean> adapter = new CardAdapter<>(c.get(), factory);
      RecyclerView list = new RecyclerView(c.get());
      list.setLayoutManager(new LinearLayoutManager(c.get()));
      list.setAdapter(adapter);
      ((ViewGroup) c.get().findViewById(R.id.layout_content)).addView(list, 0);
      adapter.replaceCards(List.of(new Bean("a"), new Bean("b")));
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));

      ExposureHelper.exposeRecyclerView(list);
      ExposureHelper.exposeRecyclerView(list);

      assertEquals(2, sent.size());
      assertEquals("O4458", sent.get(0).get("response"));
      assertEquals("a", sent.get(0).get("newsId"));
      assertEquals("b", sent.get(1).get("newsId"));
    } finally {
      ActionLogManager.getInstance().init();
    }
  }
}
