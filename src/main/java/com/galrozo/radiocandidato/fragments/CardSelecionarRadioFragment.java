/*
 * Builds a wheel picker of radio titles from RadioCandidato.getRadios and keeps
 * RadioApplication.radioOn, a static shared selection, in step with it. On creation the first
 * radio is selected. After that, every scroll of the picker replaces radioOn with the radio at the
 * new index, because picker values 0 to n-1 map directly to list positions. Each onCreateView
 * rebuilds the list and resets the selection to the first entry.
 */
package com.galrozo.radiocandidato.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.galrozo.radiocandidato.R;
import com.galrozo.radiocandidato.RadioApplication;
import com.galrozo.radiocandidato.entidades.RadioCandidato;

import java.util.ArrayList;
import java.util.List;

public class CardSelecionarRadioFragment extends Fragment {

    List<RadioCandidato> radios;
    String[] radiosTitulosArray;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_card_selecionar_radio, container, false);

        radios = RadioCandidato.getRadios(getActivity());

        List<String> radiosTitulos = new ArrayList<>();
        for(RadioCandidato r: radios) {
            radiosTitulos.add(r.getTitulo());
        }

        // Sized to the list, so toArray fills this array instead of allocating another.
        radiosTitulosArray = new String[radios.size()];
        radiosTitulosArray = radiosTitulos.toArray(radiosTitulosArray);

        // Seta a primeira radio como selecionada
        RadioApplication.radioOn = radios.get(0);

        NumberPicker picker = v.findViewById(R.id.numberPicker);
        // Blocks focus on the picker's inner text field, so titles can only be scrolled, not
        // typed.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(0);
        picker.setWrapSelectorWheel(true);
        // With the single radio from getRadios, min and max are both 0. The list must be
        // non-empty, since radios.get(0) above already needs an entry.
        picker.setMaxValue(radiosTitulosArray.length - 1);
        picker.setDisplayedValues(radiosTitulosArray);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // newVal is already a list index, because the displayed values start at 0 in list
                // order.
                RadioApplication.radioOn = radios.get(newVal);
            }
        });

        return v;
    }
}
