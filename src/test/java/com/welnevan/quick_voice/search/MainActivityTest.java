/*
 * Drives MainActivity under Robolectric to pin down how its search buttons behave. All buttons
 * share one tap count. An even tap asks the recognizer for speech and puts the first accepted
 * candidate in voiceInput. An odd tap opens that button's site with the current text URL-encoded,
 * after an interstitial once one has loaded. Each test gets a fresh activity from startScreen,
 * speak leaves the count odd so the next tap opens a site, and the ads come from the logging
 * stubs, checked through their log lines and main-looper timing.
 */
package com.welnevan.quick_voice.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** Each site button with the URL that its odd tap opens, before the spoken text. */
    private static final Object[][] SITES = {
            {R.id.image, "https://www.google.com.pk/search?hl=en&tbm=isch&source=hp&biw=1242&bih=569&ei=j8LSW6uUEsaS9QPqsZqwBA&q="},
            {R.id.yahoo, "https://search.yahoo.com/search?p="},
            {R.id.wikipedia, "https://en.wikipedia.org/wiki/"},
            {R.id.tomatoes, "https://www.rottentomatoes.com/search/?search="},
            {R.id.reddit, "https://www.reddit.com/search?q="},
            {R.id.imdb, "https://www.imdb.com/find?q="},
            {R.id.ebay, "https://www.ebay.com/sch/i.html?_from=R40&_trksid=m570.l1313&_nkw="},
            {R.id.drive, "https://drive.google.com/drive/search?q="},
            {R.id.duckgo, "https://duckduckgo.com/?q="},
            {R.id.fbbook, "https://www.facebook.com/search/top/?q="},
            {R.id.bing, "https://www.bing.com/search?q="},
            {R.id.translate, "https://translate.google.com/m/translate#view=home&op=translate&sl=auto&tl=en&text="},
            {R.id.maps, "https://www.google.com/maps/place/"},
            {R.id.amazon, "https://www.amazon.com/s/ref=nb_sb_noss?url=search-alias%3Daps&field-keywords="},
            {R.id.playstore, "https://play.google.com/store/search?q="},
            {R.id.next, "https://www.youtube.com/results?search_query="},
            {R.id.btnSpeak, "https://www.google.com.pk/search?source=hp&ei=uwPPW7jfMsWTsAejvK6IAw&q="},
    };

    private MainActivity activity;
    private ShadowActivity shadow;
    private TextView voiceInput;

    @Before
    public void startScreen() {
        // setup() takes the activity through create, start and resume, so the listeners,
        // visibility and ad calls checked below are already in place.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadow = shadowOf(activity);
        voiceInput = activity.findViewById(R.id.voiceInput);
    }

    @Test
    public void startShowsEveryControlHidesTheRulesAndSetsTheAdsGoing() {
        for (Object[] site : SITES) {
            assertTrue(activity.findViewById((int) site[0]).hasOnClickListeners());
        }
        // The rules view starts hidden and becomes visible on the first even tap.
        assertEquals(View.GONE, activity.pas_rules.getVisibility());
        List<String> ads = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            ads.add(item.msg);
        }
        // The order is fixed: SDK init with the app id, then the banner with the emulator test
        // device, then the first interstitial load.
        assertEquals(Arrays.asList(
                "Mobile Ads initialized for " + activity.getString(R.string.app_id),
                "Banner loading, test devices [emulator]",
                "Interstitial loading for " + activity.getString(R.string.interstitial_key)), ads);
    }

    @Test
    public void evenTapAsksForSpeechAndOnlyAnAcceptedAnswerReplacesTheText() {
        tap(R.id.yahoo);
        // The first tap in a fresh activity is even, so it asks for speech for a result rather
        // than opening Yahoo.
        Intent request = shadow.getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.getAction());
        assertEquals(RecognizerIntent.LANGUAGE_MODEL_FREE_FORM,
                request.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL));
        assertEquals(Locale.getDefault().toLanguageTag(),
                request.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        assertEquals(View.VISIBLE, activity.pas_rules.getVisibility());

        // Only the first candidate is taken, so weather today wins over whether to day.
        shadow.receiveResult(request, Activity.RESULT_OK, recognized("weather today", "whether to day"));
        assertEquals("weather today", voiceInput.getText().toString());
        // A cancelled result and an OK result with no data must both leave the earlier text in
        // place.
        shadow.receiveResult(request, Activity.RESULT_CANCELED, recognized("cancelled"));
        shadow.receiveResult(request, Activity.RESULT_OK, null);
        assertEquals("weather today", voiceInput.getText().toString());
    }

    @Test
    public void oddTapOpensEachButtonsSiteWithTheSpokenTextEncoded() {
        for (Object[] site : SITES) {
            speak((int) site[0], "salt & pepper");
            tap((int) site[0]);
            // Spaces become %20 rather than + and the ampersand becomes %26, so salt & pepper
            // cannot split the query: salt%20%26%20pepper.
            assertOpened(site[1] + "salt%20%26%20pepper");
        }
    }

    @Test
    public void theCounterIsSharedSoAnotherButtonSearchesWhatWasSpoken() {
        // IMDb opens, not the btnSpeak search, because the shared count, not the button, decides
        // which tap is odd.
        speak(R.id.btnSpeak, "blade runner");
        tap(R.id.imdb);
        assertOpened("https://www.imdb.com/find?q=blade%20runner");
    }

    @Test
    public void withNoRecognizerEveryTapSaysSoAndNoneOpensTheSite() {
        // With activity checking on, an intent that nothing resolves fails instead of being
        // recorded; no recognizer exists, so the speech request fails and a toast appears.
        shadowOf(activity.getApplication()).checkActivities(true);
        IntentFilter browser = new IntentFilter(Intent.ACTION_VIEW);
        browser.addCategory(Intent.CATEGORY_DEFAULT);
        browser.addDataScheme("https");
        ComponentName browserActivity = new ComponentName("org.example.browser", "Browser");
        // A browser resolves view intents, so an odd tap could really open; the null on the second
        // tap therefore shows no site was tried.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browserActivity);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browserActivity, browser);

        tap(R.id.duckgo);
        assertNull(shadow.getNextStartedActivity());
        assertEquals("Speech input is not supported on this device", ShadowToast.getTextOfLatestToast());
        tap(R.id.duckgo);
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void interstitialOpensTheSiteAtOnceUntilLoadedThenOnlyWhenClosed() {
        speak(R.id.reddit, "cats");
        // No looper time has passed, so the interstitial is not loaded yet and the site opens at
        // once.
        tap(R.id.reddit);
        assertOpened("https://www.reddit.com/search?q=cats");

        // Two seconds covers the stub's one-second load, so the next odd tap finds the
        // interstitial loaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        speak(R.id.reddit, "dogs");
        tap(R.id.reddit);
        // The tap now shows the ad, and the site waits for onAdClosed, which the stub posts to the
        // looper.
        assertNull(shadow.getNextStartedActivity());
        // The text changes after the tap yet reaches the URL, so the close callback reads
        // voiceInput when it runs, not at tap time.
        voiceInput.setText("dogs and cats");
        shadowOf(Looper.getMainLooper()).idle();
        assertOpened("https://www.reddit.com/search?q=dogs%20and%20cats");

        // The fresh interstitial made on close is shown on the next odd tap once it has loaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        speak(R.id.maps, "lahore");
        tap(R.id.maps);
        assertNull(shadow.getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertOpened("https://www.google.com/maps/place/lahore");
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
    }

    /** An even tap on the button, answered by the recognizer with the given words. */
    private void speak(int id, String words) {
        tap(id);
        // The speech request is also recorded among plain started activities; draining it here
        // lets the next assertOpened read the browser intent.
        shadow.getNextStartedActivity();
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, recognized(words));
    }

    /**
     * Builds result data as a recognizer returns it, with the candidates in EXTRA_RESULTS, best
     * first.
     */
    private static Intent recognized(String... candidates) {
        return new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList(candidates)));
    }

    /**
     * Each call consumes one started intent; if none was started, the check fails with a
     * NullPointerException rather than an assertion message.
     */
    private void assertOpened(String url) {
        Intent opened = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(url, opened.getDataString());
    }
}
