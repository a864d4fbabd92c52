/*
 * Builds the settings and upgrade screen in onCreateView: it inflates the layout, starts the
 * mobile ads SDK and requests an interstitial, looks up the views, reads the signed-in Firebase
 * user, sets which panels start visible, picks an info message from that visibility, and attaches
 * one click listener per menu entry. Most listeners are given the fragment itself and can read its
 * public fields through it; ProFeatureClickListener, for one, checks firebaseUser.
 */
package app.stock.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.listeners.RatingClickListener;

import com.drasato.amdaposstock.R;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class ProFragment extends BaseFragment {
    public static final int FLAG_NONE;
    public TextView ratingText;
    public TextView tokoTeks;
    public TextView subscriptionInfoText;
    public LinearLayout upsVersion;
    public TextView monthText;
    public LinearLayout subscriptionLayout;
    public Animation scaleUp;
    public CardView threeMonthsCard;
    public Button cancelButton;
    public TextView downloadText;
    public LinearLayout masukRegisProg;
    public CardView signinCard;
    public ImageView imageVersion;
    public TextView threeMonthsText;
    public TextView shareText;
    /**
     * Signed-in user, read in each onCreateView; null means nobody is signed in, which
     * ProFeatureClickListener answers by opening AkunActivity.
     */
    public FirebaseUser firebaseUser;
    public CardView registerCard;
    public TextView infoText;
    public TextView backupCloudText;
    public Button settingsButton;
    public TextView contactText;
    public TextView subscriptionText;
    public TextView categoryText;
    public TextView restoreCloudText;
    public TextView receiptText;
    public TextView accountText;
    public TextView deleteDataText;
    public TextView backupText;
    public TextView yearlyText;
    public TextView restoreText;
    public TextView taxText;
    public TextView pelangganTeks;
    public CardView yearlyCard;
    public LinearLayout upgradeLayout;
    public TextView diskonTeks;
    public LinearLayout settingsLayout;
    public CardView monthlyCard;
    public Button payButton;
    public TextView aboutText;
    public TextView packageTypeText;
    public RelativeLayout subscriptionContainer;

    static {
        FLAG_NONE = 0;
    }

    /**
     * All setup, including the ad request and the user lookup, sits here rather than in onCreate,
     * so it repeats each time the view is recreated and firebaseUser then reflects the sign-in
     * state at that moment.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; attaching here as well would give the view a parent before the
        // framework tries to add it.
        View view = inflater.inflate(R.layout.fragment_pro, container, false);
        // Initialization runs asynchronously and NoOpCallback ignores its status, so the ad load
        // below goes out without waiting for it to finish.
        MobileAds.initialize(this.getActivity(), new NoOpCallback());
        // A default request with no extra targeting or options.
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest adRequest = requestBuilder.build();
        // The ad unit id comes from the interstitial_admob string resource; the outcome arrives
        // later on SettingsAdListener, which is given a reference to this fragment.
        InterstitialAd.load(this.getActivity(), this.getString(R.string.interstitial_admob), adRequest, new SettingsAdListener(this));
        // Each lookup assumes fragment_pro defines the id with a matching view type; an id absent
        // from the layout yields null, and a different view type throws ClassCastException at the
        // cast.
        this.categoryText = (TextView) view.findViewById(R.id.tv_kategori);
        this.pelangganTeks = (TextView) view.findViewById(R.id.tv_pelanggan);
        this.diskonTeks = (TextView) view.findViewById(R.id.tv_diskon);
        this.taxText = (TextView) view.findViewById(R.id.tv_pajak);
        this.tokoTeks = (TextView) view.findViewById(R.id.tv_toko);
        this.receiptText = (TextView) view.findViewById(R.id.tv_struk);
        this.subscriptionText = (TextView) view.findViewById(R.id.tv_langganan);
        this.accountText = (TextView) view.findViewById(R.id.tv_account);
        this.backupCloudText = (TextView) view.findViewById(R.id.tv_backup_cloud);
        this.restoreCloudText = (TextView) view.findViewById(R.id.tv_restore_cloud);
        this.downloadText = (TextView) view.findViewById(R.id.tv_download);
        this.backupText = (TextView) view.findViewById(R.id.tv_backup);
        this.restoreText = (TextView) view.findViewById(R.id.tv_restore);
        this.deleteDataText = (TextView) view.findViewById(R.id.tv_hapusdata);
        this.contactText = (TextView) view.findViewById(R.id.tv_contact);
        this.ratingText = (TextView) view.findViewById(R.id.tv_rating);
        this.shareText = (TextView) view.findViewById(R.id.tv_share);
        this.aboutText = (TextView) view.findViewById(R.id.tv_tentang);
        this.settingsLayout = (LinearLayout) view.findViewById(R.id.ll_pengaturan);
        this.imageVersion = (ImageView) view.findViewById(R.id.iv_version);
        this.monthText = (TextView) view.findViewById(R.id.tV_bulanan);
        LinearLayout ll2 = (LinearLayout) view.findViewById(R.id.ll2);
        this.monthlyCard = (CardView) view.findViewById(R.id.cv_bulanan);
        this.threeMonthsText = (TextView) view.findViewById(R.id.tV_3bulan);
        LinearLayout ll1 = (LinearLayout) view.findViewById(R.id.ll1);
        this.threeMonthsCard = (CardView) view.findViewById(R.id.cv_3bulan);
        this.yearlyText = (TextView) view.findViewById(R.id.tV_tahunan);
        this.yearlyCard = (CardView) view.findViewById(R.id.cv_tahunan);
        this.upgradeLayout = (LinearLayout) view.findViewById(R.id.ll_upgrade);
        TextView paymentAmountText = (TextView) view.findViewById(R.id.tv_jumlahbayar);
        Button loginButton = (Button) view.findViewById(R.id.btn_login);
        Button packageButton = (Button) view.findViewById(R.id.btn_paket);
        Button confirmButton = (Button) view.findViewById(R.id.btn_konfirmasi);
        Button transferGuideButton = (Button) view.findViewById(R.id.btn_caratransfer);
        this.upsVersion = (LinearLayout) view.findViewById(R.id.ll_pro);
        this.packageTypeText = (TextView) view.findViewById(R.id.tv_jenis);
        TextView pembayaranTeks = (TextView) view.findViewById(R.id.tv_pembayaran);
        this.subscriptionInfoText = (TextView) view.findViewById(R.id.tv_metode);
        Button subscriptionLoginButton = (Button) view.findViewById(R.id.btn_login_langganan);
        Button upgradeSubscriptionButton = (Button) view.findViewById(R.id.btn_tingkatkan_langganan);
        this.payButton = (Button) view.findViewById(R.id.btn_bayar_langganan);
        this.cancelButton = (Button) view.findViewById(R.id.btn_batalkan_langganan);
        this.subscriptionLayout = (LinearLayout) view.findViewById(R.id.ll_langganan);
        EditText signinUsernameEdit = (EditText) view.findViewById(R.id.et_username_signin);
        EditText signinPasswordEdit = (EditText) view.findViewById(R.id.et_password_signin);
        LinearLayout signinInputLayout = (LinearLayout) view.findViewById(R.id.til_daftar1);
        Button signinButton = (Button) view.findViewById(R.id.btn_signin);
        this.signinCard = (CardView) view.findViewById(R.id.cv_signin);
        EditText registerUsernameEdit = (EditText) view.findViewById(R.id.et_username_daftar);
        EditText registerPasswordEdit = (EditText) view.findViewById(R.id.et_password_daftar);
        EditText registerConfirmPasswordEdit = (EditText) view.findViewById(R.id.et_confirmpassword_daftar);
        LinearLayout registerInputLayout = (LinearLayout) view.findViewById(R.id.til_daftar);
        Button signupButton = (Button) view.findViewById(R.id.btn_daftar_signin);
        this.masukRegisProg = (LinearLayout) view.findViewById(R.id.ll_progress_daftar);
        this.registerCard = (CardView) view.findViewById(R.id.cv_daftar);
        this.infoText = (TextView) view.findViewById(R.id.tv_info);
        this.settingsButton = (Button) view.findViewById(R.id.btn_pengaturan);
        this.subscriptionContainer = (RelativeLayout) view.findViewById(R.id.rl_langganan);
        // Firebase is initialized before FirebaseAuth.getInstance on the next line; getCurrentUser
        // returns null when no account is signed in.
        FirebaseApp.initializeApp(this.getActivity());
        this.firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        new DecimalFormat("#,##0.###");
        new SimpleDateFormat("yyyy-MM-dd hh:mm");
        (this.scaleUp = AnimationUtils.loadAnimation(this.getActivity(), R.anim.button_scale)).setRepeatCount(1);
        // With the repeat count of 1 set just above, REVERSE mode makes the scale play forward and
        // then back, so each start lasts about 2 × 100 ms = 200 ms.
        this.scaleUp.setRepeatMode(Animation.REVERSE);
        this.scaleUp.setDuration(100L);
        // Starting state: of the panels, only upgradeLayout and settingsLayout are visible; the
        // sign-in and register cards, the subscription panels, the pro panel, the progress layout,
        // the cancel button and subscriptionInfoText are set to GONE, which also frees the space
        // they would take.
        this.registerCard.setVisibility(View.GONE);
        this.signinCard.setVisibility(View.GONE);
        this.subscriptionLayout.setVisibility(View.GONE);
        this.upgradeLayout.setVisibility(View.VISIBLE);
        this.upsVersion.setVisibility(View.GONE);
        this.settingsLayout.setVisibility(View.VISIBLE);
        this.subscriptionContainer.setVisibility(View.GONE);
        this.masukRegisProg.setVisibility(View.GONE);
        this.cancelButton.setVisibility(View.GONE);
        this.subscriptionInfoText.setVisibility(View.GONE);
        // Each of the three package price labels starts as a "?" placeholder.
        this.threeMonthsText.setText("?");
        this.yearlyText.setText("?");
        this.monthText.setText("?");
        // The package type label starts as the package_other text followed by " : ", and the pay
        // button is labelled with the subscription text.
        this.packageTypeText.setText(this.getResources().getString(R.string.package_other) + " : ");
        this.payButton.setText(this.getResources().getString(R.string.subscription));
        // Info text depends on which panel is currently shown
        String infoMessage;
        // Checks run in priority order: an open register or sign-in card wins, then upgradeLayout,
        // then subscriptionLayout, then upsVersion. With the visibility set just above, both cards
        // are GONE and upgradeLayout is VISIBLE, so this method always lands in the first inner
        // branch and shows select_subscription_that.
        if (this.registerCard.getVisibility() != View.VISIBLE && this.signinCard.getVisibility() != View.VISIBLE) {
            if (this.upgradeLayout.getVisibility() == View.VISIBLE) {
                infoMessage = this.getResources().getString(R.string.select_subscription_that);
                this.imageVersion.setImageResource(R.drawable.ui_upgrade_potrait);
            } else if (this.subscriptionLayout.getVisibility() == View.VISIBLE) {
                infoMessage = this.getResources().getString(R.string.connection_to_internet_to_show_price);
                this.imageVersion.setImageResource(R.drawable.ui_upgrade_potrait);
            } else if (this.upsVersion.getVisibility() == View.VISIBLE) {
                // The pro panel case joins two messages with a newline so they appear on separate
                // lines.
                infoMessage = new StringBuilder()
                        .append(this.getResources().getString(R.string.connection_to_internet_to_show_price))
                        .append("\n")
                        .append(this.getResources().getString(R.string.save_payment_token_for_confirm))
                        .toString();
                this.imageVersion.setImageResource(R.drawable.ui_upgrade_potrait);
            } else {
                // No panel visible: the info text is emptied and imageVersion keeps whatever image
                // it already shows.
                infoMessage = "";
            }
        } else {
            // Reached when either the register card or the sign-in card is visible.
            infoMessage = this.getResources().getString(R.string.you_have_to_connection);
            this.imageVersion.setImageResource(R.drawable.ui_upgrade_potrait);
        }

        this.infoText.setText(infoMessage);
        // Every listener below except the rating one receives this fragment; RatingClickListener
        // is given only the activity.
        this.settingsButton.setOnClickListener(new ShowPanelClickListener(this));
        this.subscriptionText.setOnClickListener(new OpenVersionClickListener(this));
        this.monthlyCard.setOnClickListener(new StartAnimationClickListener(this));
        this.threeMonthsCard.setOnClickListener(new ShowAnimationClickListener(this));
        this.yearlyCard.setOnClickListener(new YearlyCardClickListener(this));
        this.accountText.setOnClickListener(new OpenAkunClickListener(this));
        // The download entry goes through ProFeatureClickListener, which requires a signed-in user
        // and an active pro status before starting the cloud download.
        this.downloadText.setOnClickListener(new ProFeatureClickListener(this));
        this.backupCloudText.setOnClickListener(new BackupCloudClickListener(this));
        this.restoreCloudText.setOnClickListener(new BackupRestoreClickListener(this));
        this.categoryText.setOnClickListener(new OpenKategoriListener(this));
        this.pelangganTeks.setOnClickListener(new OpenResellerListener(this));
        this.diskonTeks.setOnClickListener(new DiscountClickListener(this));
        this.taxText.setOnClickListener(new TaxClickListener(this));
        this.tokoTeks.setOnClickListener(new OpenStoreListener(this));
        this.receiptText.setOnClickListener(new OpenReceiptListener(this));
        this.backupText.setOnClickListener(new OpenBackupListener(this));
        this.restoreText.setOnClickListener(new OpenRestoreListener(this));
        this.deleteDataText.setOnClickListener(new OpenDeleteDataListener(this));
        this.contactText.setOnClickListener(new OpenContactListener(this));
        this.aboutText.setOnClickListener(new OpenAboutListener(this));
        this.ratingText.setOnClickListener(new RatingClickListener(this.getActivity()));
        this.shareText.setOnClickListener(new ShareAppClickListener(this));

        return view;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Only the base class setup runs here; the view, the ad request and the listeners are all
        // built in onCreateView.
        super.onCreate(savedInstanceState);
    }
}
