/*
 * Shows a screen of site buttons that take turns between taking speech and opening a web search
 * built from the last recognized phrase. One int counter is shared by every button. On an even
 * value a tap starts the system speech recognizer, and onActivityResult writes its first result
 * into mVoiceInputTv. On an odd value the tap opens the tapped site's URL with that text
 * percent-encoded as the query. A loaded interstitial ad is shown first and the site opens when it
 * closes; otherwise a new interstitial load starts and the site opens at once.
 */
package com.welnevan.quick_voice.search;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Keeps all state in fields that the anonymous listeners made in onCreate read and write when
 * tapped: the view references, the shared tap counter and the current interstitial.
 */
public class MainActivity extends Activity {
    /**
     * These must be declared as Button because findViewById in onCreate returns the field's type,
     * so the layout views with these ids must be buttons. A mismatch throws ClassCastException at
     * startup.
     */
    Button image, FBbook, duckgo, drive, ebay, imdb, reddit, tomatoes, wikipedia, yahoo;
    /**
     * These are looked up in the layout as ImageView. mSpeakBtn is the microphone and youtube opens
     * the video site search.
     */
    ImageView mSpeakBtn, amazon, bing, maps, youtube, playstore, translate;
    /**
     * Made visible on every tap that starts speech input. Its content comes from the layout.
     */
    TextView pas_rules;
    /**
     * Holds the recognized phrase. Each site URL reads its text at the moment the site is opened,
     * so whatever it shows then becomes the query.
     */
    private TextView mVoiceInputTv;
    /**
     * Its parity decides what the next tap on any button does: even starts speech, odd opens a
     * site. It starts at 2, so the first tap asks for speech. It stays at 2 or above, because the
     * only decrement happens from an even value and the tapping listener then adds one back, so
     * counter % 2 is never negative. Example: value 2, tap Yahoo, speech starts and the value
     * becomes 3; then tap IMDb, the IMDb search opens and the value becomes 4.
     */
    int counter = 2;
    /**
     * Passed to startActivityForResult and matched again in onActivityResult. Results that arrive
     * with any other request code are ignored.
     */
    private static final int REQ_CODE_SPEECH_INPUT = 100;
    //advertizements
    private AdView mAdView;
    /**
     * Every odd tap reads this field, so initializeAds must assign it before any listener can run.
     * It is replaced by a fresh instance after a shown ad closes, and on an odd tap that finds it
     * not loaded.
     */
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call has to come first, before the layout or any view is touched.
        super.onCreate(savedInstanceState);
        // The layout must be set before initializeAds and the findViewById calls below, because
        // they look up views in it by id.
        setContentView(R.layout.activity_main);

        /* advertiz */

        MobileAds.initialize(this, getString(R.string.app_id));

        // Loads the banner and the first interstitial, right after MobileAds is initialized with
        // the app id from string resources. It has to run before any tap because every odd tap
        // calls interstitial.isLoaded().
        initializeAds();
        //    button initialization
        youtube = findViewById(R.id.next);
        // The field types here and below must match the view types in activity_main for each id.
        playstore = findViewById(R.id.playstore);
        // Each lookup returns null if the layout has no view with that id, and the
        // setOnClickListener call on it below would then throw during onCreate.
        amazon = findViewById(R.id.amazon);
        maps = findViewById(R.id.maps);
        translate = findViewById(R.id.translate);
        bing = findViewById(R.id.bing);
        FBbook = findViewById(R.id.fbbook);
        duckgo = findViewById(R.id.duckgo);
        drive = findViewById(R.id.drive);
        ebay = findViewById(R.id.ebay);
        imdb = findViewById(R.id.imdb);
        reddit = findViewById(R.id.reddit);
        tomatoes = findViewById(R.id.tomatoes);
        wikipedia = findViewById(R.id.wikipedia);
        yahoo = findViewById(R.id.yahoo);
        // Looked up before the listeners are attached, and each listener sets its visibility on a
        // speech tap.
        pas_rules = findViewById(R.id.pas_rules);

        // to google images
        image = findViewById(R.id.image);
        // Image search. The same listener pattern is repeated for every site button below; only
        // the URL differs.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Even counter: speech is requested, and the increment at the end of the listener
                // makes the next tap on any button open a site.
                if (counter % 2 == 0) {
                    startVoiceInput();
                    pas_rules.setVisibility(View.VISIBLE);
                } else if (counter % 2 == 0 != true) {

                    // Reached only on an odd counter, because the else-if test above is the
                    // negation of the if and so is true whenever it runs. isLoaded() decides
                    // whether the site waits for an ad or opens at once.
                    if (interstitial.isLoaded()) {
                        interstitial.show();


                        // The site opens from onAdClosed of this listener, not from the tap
                        // itself, so nothing is launched until the ad is dismissed.
                        interstitial.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();

                                // Load ads again
                                interstitial = new InterstitialAd(MainActivity.this);
                                // A shown interstitial is not reused. A new instance with the same
                                // unit id is created and loaded, so a later odd tap may find an ad
                                // ready.
                                interstitial.setAdUnitId(getString(R.string.interstitial_key));
                                AdRequest adRequest = new AdRequest.Builder().build();
                                interstitial.loadAd(adRequest);
                                // The text is read when the ad closes, not at tap time. A speech
                                // result arriving in between would change the query. The text is
                                // percent-encoded into the URL as it appears on screen.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com.pk/search?hl=en&tbm=isch&source=hp&biw=1242&bih=569&ei=j8LSW6uUEsaS9QPqsZqwBA&q=" + Uri.encode(mVoiceInputTv.getText().toString())));
                                // Runs after the ad is gone, so the browser or site app comes up
                                // on top of this activity rather than under the ad.
                                startActivity(intent);
                            }
                        });
                    } else {
                        // No ad is ready: the pending instance is dropped, a new load starts, and
                        // the site opens without waiting. Repeated odd taps each restart the load.
                        interstitial = new InterstitialAd(MainActivity.this);
                        interstitial.setAdUnitId(getString(R.string.interstitial_key));
                        AdRequest adRequest = new AdRequest.Builder().build();
                        interstitial.loadAd(adRequest);
                        // Example: the text red car is encoded as red%20car, so the image search
                        // URL ends in q=red%20car.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com.pk/search?hl=en&tbm=isch&source=hp&biw=1242&bih=569&ei=j8LSW6uUEsaS9QPqsZqwBA&q=" + Uri.encode(mVoiceInputTv.getText().toString())));
                        startActivity(intent);
                    }
                }
                // This runs on both branches. An even tap whose speech request could not start
                // was taken back in startVoiceInput, so the next tap asks for speech again.
                counter++;
            }
        });

        // to yahoo
        yahoo.setOnClickListener(new View.OnClickListener() {
            // Yahoo search. It follows the same counter and ad steps as the image button.
            @Override
            public void onClick(View v) {
                // Uses the same shared counter as every other button. A phrase spoken through one
                // button is searched by whichever button is tapped next, not necessarily this one.
                if (counter % 2 == 0) {
                    startVoiceInput();
                    pas_rules.setVisibility(View.VISIBLE);
                } else if (counter % 2 == 0 != true) {

                    if (interstitial.isLoaded()) {
                        // show() runs first and the listener is attached right after it, on the
                        // same instance.
                        interstitial.show();


                        interstitial.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();

                                // Load ads again
                                interstitial = new InterstitialAd(MainActivity.this);
                                // The replacement load uses the same unit id string as the first
                                // load in initializeAds.
                                interstitial.setAdUnitId(getString(R.string.interstitial_key));
                                AdRequest adRequest = new AdRequest.Builder().build();
                                interstitial.loadAd(adRequest);
                                // The encoded phrase becomes the p parameter of the search URL.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://search.yahoo.com/search?p=" + Uri.encode(mVoiceInputTv.getText().toString())));
                                startActivity(intent);
                            }
                        });
                    } else {
                        interstitial = new InterstitialAd(MainActivity.this);
                        interstitial.setAdUnitId(getString(R.string.interstitial_key));
                        AdRequest adRequest = new AdRequest.Builder().build();
                        interstitial.loadAd(adRequest);
                        // Opens straight away with whatever text is showing, including a phrase
                        // from an earlier speech round.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://search.yahoo.com/search?p=" + Uri.encode(mVoiceInputTv.getText().toString())));
                        startActivity(intent);
                    }
                }
                // Counted after either branch. On a site tap this makes the counter even again, so
                // the next tap asks for speech.
                counter++;
            }
        });

        //to open wiki
        wikipedia.setOnClickListener(new View.OnClickListener() {
            // Wikipedia article. The phrase is used as an article title in the path, not as a
            // query parameter.
            @Override
            public void onClick(View v) {
                // Example: counter 3 skips speech and goes to the ad branch with the current text.
                if (counter % 2 == 0) {
                    startVoiceInput();
                    pas_rules.setVisibility(View.VISIBLE);
                } else if (counter % 2 == 0 != true) {

                    if (interstitial.isLoaded()) {
                        interstitial.show();


                        interstitial.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();

                                // Load ads again
                                interstitial = new InterstitialAd(MainActivity.this);
                                interstitial.setAdUnitId(getString(R.string.interstitial_key));
                                AdRequest adRequest = new AdRequest.Builder().build();
                                // A new load starts even though the site is about to open, so an
                                // ad may be ready when the user returns.
                                interstitial.loadAd(adRequest);
                                // Spaces and other characters in the text are percent-encoded in
                                // the path segment.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://en.wikipedia.org/wiki/" + Uri.encode(mVoiceInputTv.getText().toString())));
                                startActivity(intent);
                            }
                        });
                    } else {
                        interstitial = new InterstitialAd(MainActivity.this);
                        interstitial.setAdUnitId(getString(R.string.interstitial_key));
                        AdRequest adRequest = new AdRequest.Builder().build();
                        interstitial.loadAd(adRequest);
                        // Example: New York becomes wiki/New%20York at the end of the URL.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://en.wikipedia.org/wiki/" + Uri.encode(mVoiceInputTv.getText().toString())));
                        startActivity(intent);
                    }
                }
                // After this, the next tap on any button starts speech input.
                counter++;
            }
        });
        // to rottentomatoes movie website
        tomatoes.setOnClickListener(new View.OnClickListener() {
            // Rotten Tomatoes search, with the phrase in the search parameter.
            @Override
            public void onClick(View v) {
                // The speech request only starts here. The recognized text arrives later in
                // onActivityResult, after this listener has already returned.
                if (counter % 2 == 0) {
                    startVoiceInput();
                    pas_rules.setVisibility(View.VISIBLE);
                } else if (counter % 2 == 0 != true) {

                    if (interstitial.isLoaded()) {
                        interstitial.show();


                        interstitial.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();

                                // Load ads again
                                interstitial = new InterstitialAd(MainActivity.this);
                                interstitial.setAdUnitId(getString(R.string.interstitial_key));
                                AdRequest adRequest = new AdRequest.Builder().build();
                                interstitial.loadAd(adRequest);
                                // Only the search value changes between taps; the rest of the URL
                                // is fixed.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.rottentomatoes.com/search/?search=" + Uri.encode(mVoiceInputTv.getText().toString())));
                                startActivity(intent);
                            }
                        });
                    } else {
                        interstitial = new InterstitialAd(MainActivity.this);
                        interstitial.setAdUnitId(getString(R.string.interstitial_key));
                        AdRequest adRequest = new AdRequest.Builder().build();
                        interstitial.loadAd(adRequest);
                        // Uri.encode turns characters such as & or = in the phrase into percent
                        // escapes, so they cannot split the query into extra parameters.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.rottentomatoes.com/search/?search=" + Uri.encode(mVoiceInputTv.getText().toString())));
                        startActivity(intent);
                    }
                }
                // Increments even when the speech request is withdrawn by startVoiceInput, which
                // has already subtracted one, so the net change is zero.
                counter++;
            }
        });
        // to reddit a social media network
        reddit.setOnClickListener(new View.OnClickListener() {
            // Reddit search, with the phrase in the q parameter.
            @Override
            public void onClick(View v) {
                if (counter % 2 == 0) {
                    startVoiceInput();
                    pas_rules.setVisibility(View.VISIBLE);
                } else if (counter % 2 == 0 != true) {

                    // A failed earlier load leaves isLoaded() false, which sends the tap to the
                    // immediate-open branch below.
                    if (interstitial.isLoaded()) {
                        interstitial.show();


                        interstitial.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();

                                // Load ads again
                                interstitial = new InterstitialAd(MainActivity.this);
                                interstitial.setAdUnitId(getString(R.string.interstitial_key));
                                AdRequest adRequest = new AdRequest.Builder().build();
                                interstitial.loadAd(adRequest);
                                // The ACTION_VIEW intent lets the system pick an app or browser
                                // that handles the https URL.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.reddit.com/search?q=" + Uri.encode(mVoiceInputTv.getText().toString())));
                                startActivity(intent);
                            }
                        });
                    } else {
                        interstitial = new InterstitialAd(MainActivity.this);
                        interstitial.setAdUnitId(getString(R.string.interstitial_key));
                        AdRequest adRequest = new AdRequest.Builder().build();
                        interstitial.loadAd(adRequest);
                        // Same URL as in the ad branch; the two branches differ only in when the
                        // site opens.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.reddit.com/search?q=" + Uri.encode(mVoiceInputTv.getText().toString())));
                        startActivity(intent);
                    }
                }
                // Keeps the speech and site taps alternating.
                counter++;
            }
        });

        //to imdb
        imdb.setOnClickListener(new View.OnClickListener() {
            // IMDb find, with the phrase in the q parameter.
            @Override
            public void onClick(View v) {
                // Uses the same even or odd test as the other buttons.
                if (counter % 2 == 0) {
                    startVoiceInput();
                    pas_rules.setVisibility(View.VISIBLE);
                } else if (counter % 2 == 0 != true) {

                    if (interstitial.isLoaded()) {
                        interstitial.show();


                        interstitial.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();

                                // Load ads again
                                interstitial = new InterstitialAd(MainActivity.this);
                                interstitial.setAdUnitId(getString(R.string.interstitial_key));
                                AdRequest adRequest = new AdRequest.Builder().build();
                                interstitial.loadAd(adRequest);
                                // Because the text is read in onAdClosed, it is the text shown
                                // when the ad closes.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.imdb.com/find?q=" + Uri.encode(mVoiceInputTv.getText().toString())));
                                startActivity(intent);
                            }
                        });
                    } else {
                        interstitial = new InterstitialAd(MainActivity.this);
                        interstitial.setAdUnitId(getString(R.string.interstitial_key));
                        AdRequest adRequest = new AdRequest.Builder().build();
                        interstitial.loadAd(adRequest);
                        // Example: the text star wars gives find?q=star%20wars.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.imdb.com/find?q=" + Uri.encode(mVoiceInputTv.getText().toString())));
                        startActivity(intent);
                    }
                }
                // Advances the shared counter for all buttons, not just this one.
                counter++;
            }
        });

        //to ebay
        ebay.setOnClickListener(new View.OnClickListener() {
            // eBay search. The phrase is the _nkw parameter; the other parameters in the URL are
            // fixed text.
            @Override
            public void onClick(View v) {
                // Even: the recognizer prompt appears and the rules text becomes visible.
                if (counter % 2 == 0) {
                    startVoiceInput();
                    pas_rules.setVisibility(View.VISIBLE);
                } else if (counter % 2 == 0 != true) {

                    if (interstitial.isLoaded()) {
                        interstitial.show();


                        interstitial.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();

                                // Load ads again
                                interstitial = new InterstitialAd(MainActivity.this);
                                interstitial.setAdUnitId(getString(R.string.interstitial_key));
                                AdRequest adRequest = new AdRequest.Builder().build();
                                interstitial.loadAd(adRequest);
                                // Only the part after _nkw= comes from the phrase.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.ebay.com/sch/i.html?_from=R40&_trksid=m570.l1313&_nkw=" + Uri.encode(mVoiceInputTv.getText().toString())));
                                startActivity(intent);
                            }
                        });
                    } else {
                        interstitial = new InterstitialAd(MainActivity.this);
                        interstitial.setAdUnitId(getString(R.string.interstitial_key));
                        AdRequest adRequest = new AdRequest.Builder().build();
                        interstitial.loadAd(adRequest);
                        // Opens without an ad when none has finished loading.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.ebay.com/sch/i.html?_from=R40&_trksid=m570.l1313&_nkw=" + Uri.encode(mVoiceInputTv.getText().toString())));
                        startActivity(intent);
                    }
                }
                // Moves to the next step of the speech-then-site cycle.
                counter++;
            }
        });

        //to google drive
        drive.setOnClickListener(new View.OnClickListener() {
            // Google Drive search, with the phrase in the q parameter.
            @Override
            public void onClick(View v) {
                // Same parity rule as the other listeners.
                if (counter % 2 == 0) {
                    startVoiceInput();
                    pas_rules.setVisibility(View.VISIBLE);
                } else if (counter % 2 == 0 != true) {

                    if (interstitial.isLoaded()) {
                        interstitial.show();


                        interstitial.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();

                                // Load ads again
                                interstitial = new InterstitialAd(MainActivity.this);
                                interstitial.setAdUnitId(getString(R.string.interstitial_key));
                                AdRequest adRequest = new AdRequest.Builder().build();
                                interstitial.loadAd(adRequest);
                                // The drive search path receives the phrase after the ad is
                                // dismissed.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://drive.google.com/drive/search?q=" + Uri.encode(mVoiceInputTv.getText().toString())));
                                startActivity(intent);
                            }
                        });
                    } else {
                        interstitial = new InterstitialAd(MainActivity.this);
                        interstitial.setAdUnitId(getString(R.string.interstitial_key));
                        AdRequest adRequest = new AdRequest.Builder().build();
                        interstitial.loadAd(adRequest);
                        // Same target as the ad branch, launched at once.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://drive.google.com/drive/search?q=" + Uri.encode(mVoiceInputTv.getText().toString())));
                        startActivity(intent);
                    }
                }
                // Shared increment, as in every listener.
                counter++;
            }
        });

        //to duckgo
        duckgo.setOnClickListener(new View.OnClickListener() {
            // DuckDuckGo search, with the phrase in the q parameter.
            @Override
            public void onClick(View v) {
                // Even counter: start speech.
                if (counter % 2 == 0) {
                    startVoiceInput();
                    pas_rules.setVisibility(View.VISIBLE);
                } else if (counter % 2 == 0 != true) {

                    if (interstitial.isLoaded()) {
                        interstitial.show();


                        interstitial.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();

                                // Load ads again
                                interstitial = new InterstitialAd(MainActivity.this);
                                interstitial.setAdUnitId(getString(R.string.interstitial_key));
                                AdRequest adRequest = new AdRequest.Builder().build();
                                interstitial.loadAd(adRequest);
                                // The root path with q carries the search.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://duckduckgo.com/?q=" + Uri.encode(mVoiceInputTv.getText().toString())));
                                startActivity(intent);
                            }
                        });
                    } else {
                        interstitial = new InterstitialAd(MainActivity.this);
                        interstitial.setAdUnitId(getString(R.string.interstitial_key));
                        AdRequest adRequest = new AdRequest.Builder().build();
                        interstitial.loadAd(adRequest);
                        // Opens at once when no ad is loaded.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://duckduckgo.com/?q=" + Uri.encode(mVoiceInputTv.getText().toString())));
                        startActivity(intent);
                    }
                }
                // Advances the shared counter.
                counter++;
            }
        });

        //to facebook
        FBbook.setOnClickListener(new View.OnClickListener() {
            // Facebook search of the top results, with the phrase in the q parameter.
            @Override
            public void onClick(View v) {
                // Same parity rule as the other listeners.
                if (counter % 2 == 0) {
                    startVoiceInput();
                    pas_rules.setVisibility(View.VISIBLE);
                } else if (counter % 2 == 0 != true) {

                    if (interstitial.isLoaded()) {
                        interstitial.show();


                        interstitial.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();

                                // Load ads again
                                interstitial = new InterstitialAd(MainActivity.this);
                                interstitial.setAdUnitId(getString(R.string.interstitial_key));
                                AdRequest adRequest = new AdRequest.Builder().build();
                                interstitial.loadAd(adRequest);
                                // The phrase is encoded into q after the ad closes.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/search/top/?q=" + Uri.encode(mVoiceInputTv.getText().toString())));
                                startActivity(intent);
                            }
                        });
                    } else {
                        interstitial = new InterstitialAd(MainActivity.this);
                        interstitial.setAdUnitId(getString(R.string.interstitial_key));
                        AdRequest adRequest = new AdRequest.Builder().build();
                        interstitial.loadAd(adRequest);
                        // Opens at once when no ad is loaded.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/search/top/?q=" + Uri.encode(mVoiceInputTv.getText().toString())));
                        startActivity(intent);
                    }
                }
                // Advances the shared counter.
                counter++;
            }
        });

        // to bing
        bing.setOnClickListener(new View.OnClickListener() {
            // Bing search, with the phrase in the q parameter.
            @Override
            public void onClick(View v) {
                // Same parity rule as the other listeners.
                if (counter % 2 == 0) {
                    startVoiceInput();
                    pas_rules.setVisibility(View.VISIBLE);
                } else if (counter % 2 == 0 != true) {

                    if (interstitial.isLoaded()) {
                        interstitial.show();


                        interstitial.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();

                                // Load ads again
                                interstitial = new InterstitialAd(MainActivity.this);
                                interstitial.setAdUnitId(getString(R.string.interstitial_key));
                                AdRequest adRequest = new AdRequest.Builder().build();
                                interstitial.loadAd(adRequest);
                                // The encoded phrase is appended to q.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.bing.com/search?q=" + Uri.encode(mVoiceInputTv.getText().toString())));
                                startActivity(intent);
                            }
                        });
                    } else {
                        interstitial = new InterstitialAd(MainActivity.this);
                        interstitial.setAdUnitId(getString(R.string.interstitial_key));
                        AdRequest adRequest = new AdRequest.Builder().build();
                        interstitial.loadAd(adRequest);
                        // Opens at once when no ad is loaded.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.bing.com/search?q=" + Uri.encode(mVoiceInputTv.getText().toString())));
                        startActivity(intent);
                    }
                }
                // Advances the shared counter.
                counter++;
            }
        });


        // to google translator
        translate.setOnClickListener(new View.OnClickListener() {
            // Google Translate. The phrase is placed after the # in the URL, in the fragment, with
            // sl=auto and tl=en fixed there too.
            @Override
            public void onClick(View v) {
                // Same parity rule as the other listeners.
                if (counter % 2 == 0) {
                    startVoiceInput();
                    pas_rules.setVisibility(View.VISIBLE);
                } else if (counter % 2 == 0 != true) {

                    if (interstitial.isLoaded()) {
                        interstitial.show();


                        interstitial.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();

                                // Load ads again
                                interstitial = new InterstitialAd(MainActivity.this);
                                interstitial.setAdUnitId(getString(R.string.interstitial_key));
                                AdRequest adRequest = new AdRequest.Builder().build();
                                interstitial.loadAd(adRequest);
                                // The fragment still receives the percent-encoded phrase, so a
                                // space becomes %20.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://translate.google.com/m/translate#view=home&op=translate&sl=auto&tl=en&text=" + Uri.encode(mVoiceInputTv.getText().toString())));
                                startActivity(intent);
                            }
                        });
                    } else {
                        interstitial = new InterstitialAd(MainActivity.this);
                        interstitial.setAdUnitId(getString(R.string.interstitial_key));
                        AdRequest adRequest = new AdRequest.Builder().build();
                        interstitial.loadAd(adRequest);
                        // Opens at once when no ad is loaded.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://translate.google.com/m/translate#view=home&op=translate&sl=auto&tl=en&text=" + Uri.encode(mVoiceInputTv.getText().toString())));
                        startActivity(intent);
                    }
                }
                // Advances the shared counter.
                counter++;
            }
        });
        // To google maps
        maps.setOnClickListener(new View.OnClickListener() {
            // Google Maps. The phrase is a path segment after place/.
            @Override
            public void onClick(View v) {
                // Same parity rule as the other listeners.
                if (counter % 2 == 0) {
                    startVoiceInput();
                    pas_rules.setVisibility(View.VISIBLE);
                } else if (counter % 2 == 0 != true) {

                    if (interstitial.isLoaded()) {
                        interstitial.show();


                        interstitial.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();

                                // Load ads again
                                interstitial = new InterstitialAd(MainActivity.this);
                                interstitial.setAdUnitId(getString(R.string.interstitial_key));
                                AdRequest adRequest = new AdRequest.Builder().build();
                                interstitial.loadAd(adRequest);
                                // Example: Paris France becomes place/Paris%20France.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/place/" + Uri.encode(mVoiceInputTv.getText().toString())));
                                startActivity(intent);
                            }
                        });
                    } else {
                        interstitial = new InterstitialAd(MainActivity.this);
                        interstitial.setAdUnitId(getString(R.string.interstitial_key));
                        AdRequest adRequest = new AdRequest.Builder().build();
                        interstitial.loadAd(adRequest);
                        // Opens at once when no ad is loaded.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/place/" + Uri.encode(mVoiceInputTv.getText().toString())));
                        startActivity(intent);
                    }
                }
                // Advances the shared counter.
                counter++;
            }
        });
        // to amazon
        amazon.setOnClickListener(new View.OnClickListener() {
            // Amazon search, with the phrase in field-keywords.
            @Override
            public void onClick(View v) {
                // Same parity rule as the other listeners.
                if (counter % 2 == 0) {
                    startVoiceInput();
                    pas_rules.setVisibility(View.VISIBLE);
                } else if (counter % 2 == 0 != true) {
                    if (interstitial.isLoaded()) {
                        interstitial.show();
                        interstitial.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();

                                // Load ads again
                                interstitial = new InterstitialAd(MainActivity.this);
                                interstitial.setAdUnitId(getString(R.string.interstitial_key));
                                AdRequest adRequest = new AdRequest.Builder().build();
                                interstitial.loadAd(adRequest);
                                // The fixed part of the URL already holds an encoded %3D; only the
                                // field-keywords value comes from the phrase.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.amazon.com/s/ref=nb_sb_noss?url=search-alias%3Daps&field-keywords=" + Uri.encode(mVoiceInputTv.getText().toString())));
                                startActivity(intent);
                            }
                        });
                    } else {
                        interstitial = new InterstitialAd(MainActivity.this);
                        interstitial.setAdUnitId(getString(R.string.interstitial_key));
                        AdRequest adRequest = new AdRequest.Builder().build();
                        interstitial.loadAd(adRequest);
                        // Opens at once when no ad is loaded.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.amazon.com/s/ref=nb_sb_noss?url=search-alias%3Daps&field-keywords=" + Uri.encode(mVoiceInputTv.getText().toString())));
                        startActivity(intent);
                    }
                }
                // Advances the shared counter.
                counter++;
            }
        });
        // We can say Google App Store

        playstore.setOnClickListener(new View.OnClickListener() {

            // Play Store search, with the phrase in the q parameter.
            @Override
            public void onClick(View v) {
                // Same parity rule as the other listeners.
                if (counter % 2 == 0) {
                    startVoiceInput();
                    pas_rules.setVisibility(View.VISIBLE);
                } else if (counter % 2 == 0 != true) {
                    if (interstitial.isLoaded()) {
                        interstitial.show();
                        interstitial.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();

                                // Load ads again
                                interstitial = new InterstitialAd(MainActivity.this);
                                interstitial.setAdUnitId(getString(R.string.interstitial_key));
                                AdRequest adRequest = new AdRequest.Builder().build();
                                interstitial.loadAd(adRequest);
                                // An https store link. It opens in whatever app the system chooses
                                // for ACTION_VIEW.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=" + Uri.encode(mVoiceInputTv.getText().toString())));
                                startActivity(intent);
                            }
                        });
                    } else {
                        interstitial = new InterstitialAd(MainActivity.this);
                        interstitial.setAdUnitId(getString(R.string.interstitial_key));
                        AdRequest adRequest = new AdRequest.Builder().build();
                        interstitial.loadAd(adRequest);
                        // Opens at once when no ad is loaded.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=" + Uri.encode(mVoiceInputTv.getText().toString())));
                        startActivity(intent);
                    }
                }
                // Advances the shared counter.
                counter++;
            }
        });

        // to youtube
        youtube.setOnClickListener(new View.OnClickListener() {

            // YouTube results. This field was bound to the view with id next.
            @Override
            public void onClick(View v) {
                // Same parity rule as the other listeners.
                if (counter % 2 == 0) {
                    startVoiceInput();
                    pas_rules.setVisibility(View.VISIBLE);
                } else if (counter % 2 == 0 != true) {
                    if (interstitial.isLoaded()) {
                        interstitial.show();
                        interstitial.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();

                                // Load ads again
                                interstitial = new InterstitialAd(MainActivity.this);
                                interstitial.setAdUnitId(getString(R.string.interstitial_key));
                                AdRequest adRequest = new AdRequest.Builder().build();
                                interstitial.loadAd(adRequest);
                                // The phrase goes into search_query rather than q.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/results?search_query=" + Uri.encode(mVoiceInputTv.getText().toString())));
                                startActivity(intent);
                            }
                        });
                    } else {
                        interstitial = new InterstitialAd(MainActivity.this);
                        interstitial.setAdUnitId(getString(R.string.interstitial_key));
                        AdRequest adRequest = new AdRequest.Builder().build();
                        interstitial.loadAd(adRequest);
                        // Opens at once when no ad is loaded.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/results?search_query=" + Uri.encode(mVoiceInputTv.getText().toString())));
                        startActivity(intent);
                    }
                }
                // Advances the shared counter.
                counter++;
            }
        });
        // Found only after the listeners are attached. That works because the listeners read it
        // when tapped, after onCreate has returned.
        mVoiceInputTv = findViewById(R.id.voiceInput);
        // The microphone view. It follows the same alternation as the site buttons, so on an odd
        // counter it opens a web search instead of listening.
        mSpeakBtn = findViewById(R.id.btnSpeak);

        // General web search button.
        mSpeakBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On an even counter the microphone starts speech, as every other button does.
                if (counter % 2 == 0) {
                    startVoiceInput();
                    pas_rules.setVisibility(View.VISIBLE);
                } else if (counter % 2 == 0 != true) {
                    if (interstitial.isLoaded()) {
                        interstitial.show();
                        interstitial.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();

                                // Load ads again
                                interstitial = new InterstitialAd(MainActivity.this);
                                interstitial.setAdUnitId(getString(R.string.interstitial_key));
                                AdRequest adRequest = new AdRequest.Builder().build();
                                interstitial.loadAd(adRequest);
                                // General web search with the phrase as q. The other parameters
                                // are fixed text.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com.pk/search?source=hp&ei=uwPPW7jfMsWTsAejvK6IAw&q=" + Uri.encode(mVoiceInputTv.getText().toString())));
                                startActivity(intent);
                            }
                        });
                    } else {
                        interstitial = new InterstitialAd(MainActivity.this);
                        interstitial.setAdUnitId(getString(R.string.interstitial_key));
                        AdRequest adRequest = new AdRequest.Builder().build();
                        interstitial.loadAd(adRequest);
                        // Opens at once when no ad is loaded.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com.pk/search?source=hp&ei=uwPPW7jfMsWTsAejvK6IAw&q=" + Uri.encode(mVoiceInputTv.getText().toString())));
                        startActivity(intent);
                    }
                }
                // Advances the shared counter after the microphone tap as well.
                counter++;
            }
        });
    }

    //method for voice_input
    private void startVoiceInput() {
        // Builds a free-form recognition request and starts it. Any failure to start is handled
        // here, so callers need no error handling.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Example: a default locale of US English gives the tag en-US.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        // Fixed prompt text shown by the recognizer.
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Hello, How can I help you?");
        try
        {
            // The result arrives later in onActivityResult, after the calling listener has already
            // advanced the counter.
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            // No recognizer: the tap is not counted, so the next one does not open a site.
            counter--;
            // Short notice. The undo on the line above means the next tap retries speech.
            Toast.makeText(this, "Speech input is not supported on this device", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Receives recognizer results and any other results started from this activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calls the superclass first so any default handling still runs.
        super.onActivityResult(requestCode, resultCode, data);
        // Check which request we're responding to
        if (requestCode == REQ_CODE_SPEECH_INPUT) {
            // A cancelled or failed recognition leaves the previous text in place. The counter has
            // already advanced, so the next tap still opens a site with that older text.
            if (resultCode == RESULT_OK && null != data) {
                // The recognizer returns a list of candidate phrases.
                ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                // Only the first candidate is kept. It replaces the shown text and is read by the
                // next site tap.
                mVoiceInputTv.setText(result.get(0));
            }

        }

    }


    //initialize AdMob
    private void initializeAds() {


        // The banner view from activity_main, which must be present there.
        mAdView = findViewById(R.id.adView);
        // The banner request marks the emulator as a test device; the interstitial request below
        // does not.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        // The banner loads on its own; none of the listeners depend on it.
        mAdView.loadAd(adRequest);



        // The first interstitial instance. isLoaded() stays false until this load completes, so
        // early odd taps open the site without an ad.
        interstitial = new InterstitialAd(this);
        // The unit id comes from string resources, and the replacements in the listeners use the
        // same id.
        interstitial.setAdUnitId(getString(R.string.interstitial_key));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        // Starts the load that the first odd tap checks.
        interstitial.loadAd(adRequest1);

    }
}
