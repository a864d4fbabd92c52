/*
 * Presents the subscription screen. onCreate loads an interstitial ad, binds the views, hides the
 * register, sign-in and subscribed panels, and shows "?" prices. It then creates a BillingManager
 * for three product ids and starts its billing client connection. refreshSubscriptionState
 * switches between the upgrade and subscribed layouts, once immediately and again 200 ms later.
 * The interstitialAd field is filled by the load callback and shown on back press only for non-pro
 * users. Click listeners receive this activity and act through its public fields.
 */
package com.drasato.amdaposstock;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.billing.BillingManager;
import app.billing.BillingSetupListener;
import app.listeners.BasePersistentActivity;
import app.listeners.OpenSubscriptionsListener;
import listeners.VersionDownloadListener;
import app.listeners.VersionFinishListener;
import app.listeners.VersionMonthlyListener;
import app.listeners.VersionPanelListener;
import app.listeners.VersionRestartListener;
import app.listeners.VersionYearlyListener;
import listeners.VersionThreeMonthsListener;
import app.listeners.VersionViewToggleListener;

import com.google.android.gms.ads.MobileAds;

import app.ui.DateFormats;

import java.text.ParseException;
import java.util.Date;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class VersionActivity extends BasePersistentActivity {
	/**
	 * Set in onCreate to the latest created activity so listener and billing code can reach its
	 * views.
	 */
	public static VersionActivity instance;
	/**
	 * Null until the load callback succeeds, and reset to null on failure; onBackPressed relies on
	 * this null check.
	 */
	public InterstitialAd interstitialAd;

	public BillingManager billingManager;

	public CardView cardMonthly;
	public TextView monthlyPriceView;

	public CardView cardThreeMonths;

	public TextView threeMonthPriceView;
	public CardView cardYearly;
	public TextView yearlyPriceView;

	public LinearLayout subscribedLayout;

	public LinearLayout proLayout;

	public LinearLayout upgradeLayout;

	public Button cancelSubscriptionButton;
	public Button loginButton;

	public LinearLayout registerProgressLayout;

	public CardView cardRegister;
	public CardView cardSignIn;

	public Button upgradeSubscriptionButton;
	public Button packageButton;
	public Button paySubscriptionButton;

	public Button downloadButton;
	public TextView jenisView;
	public TextView paymentView;
	public TextView methodView;
	public ImageView backImageView;
	public Animation buttonScaleAnimation;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView; requesting one after content is
		// set makes Android throw.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		this.setContentView(R.layout.activity_version);
		instance = this;

		MobileAds.initialize(this, new VersionAdInitListener());

		AdRequest.Builder builder = new AdRequest.Builder();
		AdRequest adRequest = builder.build();

		var adCallback = new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(InterstitialAd ad) {
				interstitialAd = ad;
				Log.i("ERROR", "onAdLoaded");
			}

			@Override
			public void onAdFailedToLoad(LoadAdError adError) {
				Log.d("ERROR", adError.toString());
				interstitialAd = null;
			}
		};

		InterstitialAd.load(this, getString(R.string.interstitial_admob), adRequest, adCallback);

		yearlyPriceView = findViewById(R.id.tV_tahunan);
		cardThreeMonths = findViewById(R.id.cv_3bulan);
		threeMonthPriceView = findViewById(R.id.tV_3bulan);
		cardMonthly = findViewById(R.id.cv_bulanan);
		monthlyPriceView = findViewById(R.id.tV_bulanan);
		cardYearly = findViewById(R.id.cv_tahunan);
		subscribedLayout = findViewById(R.id.ll_langganan);
		proLayout = findViewById(R.id.ll_pro);
		upgradeLayout = findViewById(R.id.ll_upgrade);
		cancelSubscriptionButton = findViewById(R.id.btn_batalkan_langganan);
		loginButton = findViewById(R.id.btn_login);
		Button loginSubscriptionButton = findViewById(R.id.btn_login_langganan);
		upgradeSubscriptionButton = findViewById(R.id.btn_tingkatkan_langganan);
		jenisView = findViewById(R.id.tv_jenis);
		methodView = findViewById(R.id.tv_metode);
		paymentView = findViewById(R.id.tv_pembayaran);
		registerProgressLayout = findViewById(R.id.ll_progress_daftar);
		Button btnDaftarSignin = findViewById(R.id.btn_daftar_signin);
		EditText etConfirmPasswordDaftar = findViewById(R.id.et_confirmpassword_daftar);
		EditText etPasswordDaftar = findViewById(R.id.et_password_daftar);
		EditText etUsernameDaftar = findViewById(R.id.et_username_daftar);
		cardRegister = findViewById(R.id.cv_daftar);
		TextView tvInfo = findViewById(R.id.tv_info);
		ImageView ivVersion = findViewById(R.id.iv_version);
		TextView tvJumlahbayar = findViewById(R.id.tv_jumlahbayar);
		Button btnKonfirmasi = findViewById(R.id.btn_konfirmasi);
		cardSignIn = findViewById(R.id.cv_signin);
		EditText etUsernameSignin = findViewById(R.id.et_username_signin);
		EditText etPasswordSignin = findViewById(R.id.et_password_signin);
		Button btnSignIn = findViewById(R.id.btn_signin);
		packageButton = findViewById(R.id.btn_paket);
		paySubscriptionButton = findViewById(R.id.btn_bayar_langganan);
		Button btnCaraTransfer = findViewById(R.id.btn_caratransfer);
		downloadButton = findViewById(R.id.btn_download);
		backImageView = findViewById(R.id.iv_back);

		// With repeat count 1 and REVERSE mode, the scale plays forward for 100 ms and then back
		// for 100 ms, about 200 ms per tap.
		buttonScaleAnimation = AnimationUtils.loadAnimation(VersionActivity.this, R.anim.button_scale);
		buttonScaleAnimation.setRepeatCount(1);
		buttonScaleAnimation.setRepeatMode(Animation.REVERSE);
		buttonScaleAnimation.setDuration(100);

		cardRegister.setVisibility(View.GONE);
		cardSignIn.setVisibility(View.GONE);
		
		subscribedLayout.setVisibility(View.GONE);
		proLayout.setVisibility(View.GONE);
		registerProgressLayout.setVisibility(View.GONE);
		cancelSubscriptionButton.setVisibility(View.GONE);
		methodView.setVisibility(View.GONE);
		
		// BillingManager receives these three views at construction and replaces the "?" once
		// product prices are known.
		threeMonthPriceView.setText("?");
		yearlyPriceView.setText("?");
		monthlyPriceView.setText("?");
		jenisView.setText(getResources().getString(R.string.package_other) + " : ");
		paymentView.setText(getResources().getString(R.string.payment) + " :");
		paySubscriptionButton.setText(getResources().getString(R.string.subscription));

		// The application context is used so the manager does not hold this activity's context.
		billingManager = new BillingManager(getApplicationContext(), monthlyPriceView, threeMonthPriceView, yearlyPriceView);

		// Add your product ids to the Billing Client
		billingManager.productIds.add("bulananpro");
		billingManager.productIds.add("tigabulanpro");
		billingManager.productIds.add("tahunanpro");

		// Be sure to connect your billing client
		Context billingContext = billingManager.context;
		// Fails fast before any billing client is created when the manager has no context.
		if (billingContext == null) {
			throw new IllegalArgumentException("Please provide a valid Context.");
		}
		// billingManager is passed to the client constructor, and BillingSetupListener handles the
		// asynchronous connection result.
		billingManager.billingClient = new com.android.billingclient.api.BillingClientImpl(billingContext, billingManager);
		billingManager.billingClient.startConnection(new BillingSetupListener(billingManager));

		// Because startConnection is asynchronous, prices and purchase state may still be unknown
		// here; the method therefore repeats its update after a short delay.
		refreshSubscriptionState();

		cardYearly.setOnClickListener(new VersionYearlyListener(this));
		backImageView.setOnClickListener(new VersionFinishListener(this));
		cardThreeMonths.setOnClickListener(new VersionThreeMonthsListener(this));
		cardMonthly.setOnClickListener(new VersionMonthlyListener(this));
		downloadButton.setOnClickListener(new VersionDownloadListener(this));

		loginButton.setOnClickListener(new VersionRestartListener(this));
		paySubscriptionButton.setOnClickListener(new OpenSubscriptionsListener(this));
		upgradeSubscriptionButton.setOnClickListener(new VersionViewToggleListener(this));
		packageButton.setOnClickListener(new VersionPanelListener(this));
	}

	/**
	 * Writes the stored purchase time into paymentView as an ISO date, reconnects billing, then
	 * reads the saved proTanggalBayar date. A ParseException from that date is caught and only
	 * printed, so the screen still shows the purchase date.
	 */
	public final void showProExpiry() {
		paymentView.setText(DateFormats.isoDateFormat.format(BillingManager.getPurchaseTime(getApplicationContext())));

		Date currentDate;
		try {
			// Generate current date time as default
			currentDate = new Date();

			// Connect billing client
			BillingManager.connectBilling(this);

			// Get saved PRO days left
			SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
			String proTanggalBayarString = sharedPreferences.getString("proTanggalBayar", "");
			Date tanggalBayar = DateFormats.isoDateFormat.parse(proTanggalBayarString);
			// Whole days between the saved date and now, wrapped to 0–364; for example 45 days
			// ahead gives 45 and 400 days ahead gives 400 % 365 = 35, while a past date gives a
			// negative result.
			long hariTanggalBayar = ((tanggalBayar.getTime() - currentDate.getTime()) / (1000 * 60 * 60 * 24)) % 365;
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onBackPressed() {
		super.onBackPressed();

		// The interstitial is shown only when one has loaded and no pro subscription is active;
		// either way the activity finishes afterwards.
		if ((interstitialAd == null) || (BillingManager.isProActive(this.getApplicationContext()))) {
			Log.d("TAG", "The interstitial ad wasn't ready yet.");
		}
		else {
			interstitialAd.show(this);
		}

		finish();

	}

	/**
	 * Refreshes the price views and switches between the upgrade and subscribed layouts based on
	 * BillingManager.isProActive, calling showProExpiry only for active subscribers.
	 */
	public final void refreshSubscriptionState() {
		billingManager.updatePriceViews();

		boolean isSubscriptionActive = BillingManager.isProActive(getApplicationContext());

		if (isSubscriptionActive) {
			upgradeLayout.setVisibility(View.GONE);
			subscribedLayout.setVisibility(View.VISIBLE);
			showProExpiry();
		} else {
			upgradeLayout.setVisibility(View.VISIBLE);
			subscribedLayout.setVisibility(View.GONE);
		}

		// The no-argument Handler uses the calling thread's looper, which is the main thread when
		// called from onCreate, so the delayed view updates run on the UI thread.
		Handler handler = new Handler();

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Repeats the same update 200 ms later so that prices or subscription state that
				// arrive from billing in the meantime are shown.
				VersionActivity activity = VersionActivity.this;
				activity.billingManager.updatePriceViews();

				boolean isSubscriptionActive = BillingManager.isProActive(activity.getApplicationContext());
				if (isSubscriptionActive) {
					activity.upgradeLayout.setVisibility(View.GONE);
					activity.subscribedLayout.setVisibility(View.VISIBLE);
					activity.showProExpiry();
				} else {
					activity.upgradeLayout.setVisibility(View.VISIBLE);
					activity.subscribedLayout.setVisibility(View.GONE);
				}
			}
		}, 200);
	}

}
