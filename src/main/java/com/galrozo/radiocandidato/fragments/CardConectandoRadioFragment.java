/*
 * Inflates the fragment_card_conectando_radio layout and returns it unattached (attachToRoot
 * false), so the framework adds it to the container. It keeps no state and reads no arguments.
 */
package com.galrozo.radiocandidato.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galrozo.radiocandidato.R;

public class CardConectandoRadioFragment extends Fragment {



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_card_conectando_radio, container, false);
    }
}
