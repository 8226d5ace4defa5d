/*
 * Shows one banner page. It inflates the banner layout and loads the drawable resource passed as
 * "image" into the image view with Picasso. When the image is tapped, it opens the "urlLink"
 * address in whatever app handles ACTION_VIEW. Both values come from the arguments that
 * BannersAdapter.getItem sets.
 */
package com.galrozo.radiocandidato.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galrozo.radiocandidato.R;
import com.squareup.picasso.Picasso;

public class BannerFragment extends Fragment {

    public ImageView ivImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);


        View view = inflater.inflate(R.layout.fragment_banner, container, false);

        // getInt returns 0 when the key is absent.
        int image = getArguments().getInt("image");
        // Declared final so the click listener below can capture it.
        final String urlLink = getArguments().getString("urlLink");
        ivImage = view.findViewById(R.id.iv_banner);

        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(urlLink));
                startActivity(i);
            }
        });

        // Picasso rejects a zero resource id with IllegalArgumentException. Catching it logs the
        // error, and the view is still returned, just without an image.
        try {
            Picasso.with(ivImage.getContext())
                    .load(image)
                    .into(ivImage);
        } catch (IllegalArgumentException e) {
            Log.e("BannerFragment", "Argumento invalido no Picasso(FotoFragment): " + e.getMessage());
        }
        return view;
    }
}
