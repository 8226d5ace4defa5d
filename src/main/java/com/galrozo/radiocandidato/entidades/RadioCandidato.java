/*
 * Holds one selectable radio: a title, the stream URL and two lines of candidate info, with plain
 * getters and setters. getRadios builds the catalogue from string resources and fixed text, and
 * creates a new list on every call. CardSelecionarRadioFragment turns that list into picker labels
 * and stores the chosen entry in RadioApplication.radioOn.
 */
package com.galrozo.radiocandidato.entidades;

import android.content.Context;

import com.galrozo.radiocandidato.R;

import java.util.ArrayList;
import java.util.List;

public class RadioCandidato {
    private String titulo;
    private String urlRadio;
    private String infoRadio1;
    private String infoRadio2;

    /**
     * Leaves all four fields null until the setters fill them.
     */
    public RadioCandidato() {
    }

    public RadioCandidato(String titulo, String urlRadio, String infoRadio1, String infoRadio2) {
        this.titulo = titulo;
        this.urlRadio = urlRadio;
        this.infoRadio1 = infoRadio1;
        this.infoRadio2 = infoRadio2;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getUrlRadio() {
        return urlRadio;
    }

    public void setUrlRadio(String urlRadio) {
        this.urlRadio = urlRadio;
    }

    public String getInfoRadio1() {
        return infoRadio1;
    }

    public void setInfoRadio1(String infoRadio1) {
        this.infoRadio1 = infoRadio1;
    }

    public String getInfoRadio2() {
        return infoRadio2;
    }

    public void setInfoRadio2(String infoRadio2) {
        this.infoRadio2 = infoRadio2;
    }

    public static List<RadioCandidato> getRadios(Context context) {
        List<RadioCandidato> radios = new ArrayList<>();
        // Only one entry is added, so the list has size one and index 0 is the only valid pick.
        radios.add(new RadioCandidato(context.getString(R.string.titulo_radio1),
                                        context.getString(R.string.link_radio1),
                                        "Prefeito 12",
                                        "Vice: Fulano"));
        return radios;
    }

}
