/*
 * Shows one banner in a pager above a swappable card: the selection card at start, and a
 * connecting card while a stream is being prepared. ouvir releases any previous player, builds a
 * new MediaPlayer for the URL of RadioApplication.radioOn and prepares it asynchronously.
 * onPrepared starts playback and brings the selection card back. onError, or an IOException from
 * setDataSource, logs the failure and also brings it back. Cards live in the framework fragment
 * manager and banners in the support one.
 */
package com.galrozo.radiocandidato;

import android.app.Fragment;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import com.galrozo.radiocandidato.adapters.BannersAdapter;
import com.galrozo.radiocandidato.entidades.Banner;
import com.galrozo.radiocandidato.fragments.CardConectandoRadioFragment;
import com.galrozo.radiocandidato.fragments.CardSelecionarRadioFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Banner pager above a card that picks the radio; "Ouvir" connects to the picked radio and plays it.
 */
public class MainActivity extends FragmentActivity implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

    /**
     * Holds at most one player at a time; null until the first ouvir call. It is package-private
     * so the tests can read it.
     */
    MediaPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        List<Banner> banners = new ArrayList<>();
        banners.add(new Banner(R.drawable.banner1, getString(R.string.link_banner1)));
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new BannersAdapter(getSupportFragmentManager(), banners));

        mostrarCard(new CardSelecionarRadioFragment());
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }

    public void ouvir(View v) {
        // Releasing before replacing stops the old stream, so two radios never play at once.
        if (player != null) {
            player.release();
        }
        mostrarCard(new CardConectandoRadioFragment());
        player = new MediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnErrorListener(this);
        try {
            // radioOn must already be set here, or this line throws NullPointerException.
            player.setDataSource(RadioApplication.radioOn.getUrlRadio());
            // Returns at once; the outcome arrives later through onPrepared or onError on this
            // activity.
            player.prepareAsync();
        } catch (IOException e) {
            falhou(e.getMessage());
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        mostrarCard(new CardSelecionarRadioFragment());
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        falhou("what=" + what + ", extra=" + extra);
        // Returning true marks the error as handled, so MediaPlayer does not also call an
        // OnCompletionListener.
        return true;
    }

    private void falhou(String erro) {
        Log.e("MainActivity", "Erro ao conectar a radio: " + erro);
        mostrarCard(new CardSelecionarRadioFragment());
    }

    private void mostrarCard(Fragment card) {
        // replace swaps whatever card is in R.id.card. commit is applied on a later main-loop
        // pass, not immediately.
        getFragmentManager().beginTransaction().replace(R.id.card, card).commit();
    }
}
