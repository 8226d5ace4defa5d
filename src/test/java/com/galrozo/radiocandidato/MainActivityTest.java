/*
 * Robolectric tests drive MainActivity through its banner, its selection card and the ouvir
 * connect/play/fail paths. ShadowMediaPlayer is given media info or an exception for the radio
 * URL, and the main looper is advanced by hand. This makes preparation, playback and card swaps
 * happen at controlled points in each test.
 */
package com.galrozo.radiocandidato;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.NumberPicker;

import com.galrozo.radiocandidato.adapters.BannersAdapter;
import com.galrozo.radiocandidato.entidades.Banner;
import com.galrozo.radiocandidato.fragments.CardConectandoRadioFragment;
import com.galrozo.radiocandidato.fragments.CardSelecionarRadioFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private String url;

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Runs the fragment transactions committed in onCreate so that the card and its views
        // exist before any test looks them up.
        shadowOf(Looper.getMainLooper()).idle();
        // The shadow media info is keyed on this string, so the tests rely on the selected radio's
        // URL being link_radio1.
        url = activity.getString(R.string.link_radio1);
    }

    private Object card() {
        return activity.getFragmentManager().findFragmentById(R.id.card);
    }

    private ImageView banner() {
        ImageView image = (ImageView) activity.findViewById(R.id.iv_banner);
        // Polls up to 20 times, each time advancing 250 ms, which is at most 5 seconds of looper
        // time. It stops as soon as a drawable appears. A banner with no image uses the whole wait
        // and returns with a null drawable.
        for (int i = 0; i < 20 && image.getDrawable() == null; i++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        }
        return image;
    }

    private MediaPlayer ouvir() {
        // The view argument is not read by ouvir, so null is enough. Idling applies the switch to
        // the connecting card.
        activity.ouvir(null);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.player;
    }

    @Test
    public void startShowsBannersAndRadioTitles() {
        // onCreate adds exactly one Banner, so the adapter reports one page.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager)).getAdapter().getCount());
        NumberPicker picker = (NumberPicker) activity.findViewById(R.id.numberPicker);
        String titulo = activity.getString(R.string.titulo_radio1);
        assertArrayEquals(new String[] {titulo}, picker.getDisplayedValues());
        assertEquals(titulo, RadioApplication.radioOn.getTitulo());
    }

    @Test
    public void bannerShowsImageAndTapOpensLink() {
        ImageView image = banner();
        assertNotNull(image.getDrawable());
        // Tapping should start an ACTION_VIEW activity for the banner's link string.
        image.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity.getString(R.string.link_banner1), intent.getDataString());
    }

    @Test
    public void bannerWithoutImageStillShowsPage() {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        // A resource id of 0 stands for a banner with no image; the page must still show, with an
        // empty ImageView.
        pager.setAdapter(new BannersAdapter(activity.getSupportFragmentManager(),
                Collections.singletonList(new Banner(0, url))));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(banner().getDrawable());
    }

    @Test
    public void ouvirConnectsThenPlaysAndShowsSelection() {
        // Duration 1000 ms and a preparation delay of 500 ms, so onPrepared fires only after the
        // looper advances 500 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 500));
        MediaPlayer player = ouvir();
        assertTrue(card() instanceof CardConectandoRadioFragment);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(player.isPlaying());
        assertTrue(card() instanceof CardSelecionarRadioFragment);

        // The second call must release the first player, which moves it to the END state.
        MediaPlayer segundo = ouvir();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());

        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(segundo.isPlaying());
        // destroy runs onDestroy, which releases the current player.
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(segundo).getState());
    }

    @Test
    public void failedConnectionBringsSelectionBack() {
        // A negative preparation delay keeps preparation from finishing on its own, so the test
        // can inject the error itself.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, -1));
        MediaPlayer player = ouvir();
        assertTrue(card() instanceof CardConectandoRadioFragment);
        // Calls onError, which routes through falhou and swaps the selection card back in.
        shadowOf(player).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(player.isPlaying());
        assertTrue(card() instanceof CardSelecionarRadioFragment);

        // setDataSource now throws. ouvir catches the IOException and falls back to the selection
        // card without ever preparing.
        ShadowMediaPlayer.addException(DataSource.toDataSource(url), new IOException("recusada"));
        assertFalse(ouvir().isPlaying());
        assertTrue(card() instanceof CardSelecionarRadioFragment);
    }
}
