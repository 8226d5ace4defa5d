package com.galrozo.radiocandidato;

import android.app.Application;

import com.galrozo.radiocandidato.entidades.RadioCandidato;

/**
 * The app's Application; holds the radio picked in CardSelecionarRadioFragment.
 */
public class RadioApplication extends Application {
    public static RadioCandidato radioOn;
}
