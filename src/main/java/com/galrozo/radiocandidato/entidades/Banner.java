package com.galrozo.radiocandidato.entidades;

/**
 * Banner entry: a drawable resource id and the link opened when it is tapped.
 */
public class Banner {
    private int image;
    private String urlLink;

    public Banner(int image, String urlLink) {
        this.image = image;
        this.urlLink = urlLink;
    }

    public int getImage() {
        return image;
    }

    public String getUrlLink() {
        return urlLink;
    }
}
