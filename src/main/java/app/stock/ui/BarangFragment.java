/*
 * Builds the product list screen. onCreateView inflates the layout, wires a carousel, adds one filter button
 * per kategori row, one per varian row and a final reset button, sets the default state and loads
 * the list. The fields filterType, categoryId, varianId, subvarianId, searchActive, keyword,
 * orderBy and gridSpan are the shared state. Every filter, search, sort or layout change updates
 * some of them and calls loadBarang, which turns them into one SQL query and hands it to
 * BarangLoadTask with the empty, shimmer and list views. A barcode scan started from the menu with
 * request code 0 comes back through onActivityResult and becomes the search keyword.
 */
package app.stock.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.PosDatabaseHelper;
import app.vallevex.BarangLoadTask;
import app.ui.PermissionChecker;

import com.drasato.amdaposstock.MainActivity;
import com.drasato.amdaposstock.PenjualanActivity;
import com.drasato.amdaposstock.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jama.carouselview.CarouselView;
import com.jama.carouselview.enums.IndicatorAnimationType;
import com.jama.carouselview.enums.OffsetType;

import info.vividcode.android.zxing.CaptureActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class BarangFragment extends BaseFragment {

	/**
	 * Taken from searchMenuItem's action view in onCreateOptionsMenu; its query listener sets keyword and
	 * searchActive.
	 */
	public SearchView searchMenuView;
	public MenuItem searchMenuItem;
	public LinearLayout barangLayout;
	public LinearLayout subvarianLayout;
	public SearchView searchView;
	public TextView barcodeText;

	public ImageView navigationIcon;
	public ImageView showIcon;
	public ImageView cartIcon;

	public LinearLayout emptyLayout;
    public FloatingActionButton fabAdd;

	public ShimmerFrameLayout shimmerView;
	public RecyclerView recyclerView;

	/**
	 * Empty until the barcode menu item sets it to "barcode"; onActivityResult handles an activity result only
	 * while it holds that value.
	 */
	public String pendingAction;
	/**
	 * idkategori_barang filter used while filterType is "kategori"; 0 drops the condition when no
	 * search is active, and onCreateView starts it at 1.
	 */
	public int categoryId;
	public int varianId;
	public int subvarianId;
	/**
	 * When true, loadBarang builds the LIKE search queries; set by the search text listener and by
	 * a successful scan.
	 */
	public boolean searchActive;
	/**
	 * "kategori", "varian" or "subvarian" picks the query shape in loadBarang; any other value
	 * falls back to a name and code search on keyword.
	 */
	public String filterType;
	public String keyword;
	/**
	 * Raw SQL ORDER BY clause appended as is to every query, e.g. "hargajual_barang DESC".
	 */
	public String orderBy;
	/**
	 * Column count for both the GridLayoutManager and BarangLoadTask; the show menu item flips it
	 * between 1 and 2.
	 */
	public int gridSpan;

	/**
	 * Static reference set in onCreateView each time the view is inflated.
	 */
	public static BarangFragment instance;

	/**
	 * onCreateView resets this to 0 before filling categoryButtons, after which it is the index of the reset
	 * button.
	 */
	public int buttonIndex = 1;
	public View rootView;

	/**
	 * Kategori buttons first, then varian buttons, then the reset button last; left null when the
	 * kategori table is empty.
	 */
	public Button[] categoryButtons;
	public Button[] filterButtons;

	/**
	 * CarouselView
	 */
	public CarouselView carouselView;
	/**
	 * Its length, four, is the carousel size.
	 */
	public final int[] carouselImages = new int[] {

			R.drawable.ui_bg01,
			R.drawable.ui_bg02,
			R.drawable.ui_bg03,
			R.drawable.ui_bg04,
	};

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Enable the options menu
		setHasOptionsMenu(true);
	}

	/**
	 * Order matters here: views are looked up before they are configured, and the filter fields
	 * are set before loadBarang, which reads filterType and orderBy and would fail on a null
	 * filterType. Returns the inflated fragment_barang root, also kept in rootView for onActivityResult.
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_barang, container, false);
		Toolbar toolbar = rootView.findViewById(R.id.toolbar);
		toolbar.setTitle("");
		toolbar.setOverflowIcon(getResources().getDrawable(R.drawable.ui_navigation_black));
		((MainActivity) getActivity()).getDelegate().setSupportActionBar(toolbar);

		instance=this;

		// PENGATURAN IKLAN
		MobileAds.initialize(getActivity(),new NoOpCallback());
		AdRequest request=new AdRequest.Builder().build();
		// The ad unit id comes from the interstitial_admob string resource, and AdLoadListener
		// receives this fragment.
		InterstitialAd.load(getActivity(), getString(R.string.interstitial_admob),request,new AdLoadListener(this));

		// Widget
		fabAdd = rootView.findViewById(R.id.fab_add_barang);
		emptyLayout = rootView.findViewById(R.id.ll_empty);
		shimmerView = rootView.findViewById(R.id.shimmer_view_container);
		recyclerView = rootView.findViewById(R.id.rv_barang);
		barangLayout = rootView.findViewById(R.id.ll_barang);
		subvarianLayout = rootView.findViewById(R.id.ll_subvarian);
		searchView = rootView.findViewById(R.id.sv_barang);

		navigationIcon = rootView.findViewById(R.id.iv_navigation_barang);
		showIcon = rootView.findViewById(R.id.iv_show_barang);
		cartIcon = rootView.findViewById(R.id.iv_cart_barang);

		carouselView = rootView.findViewById(R.id.carouselview);
		barcodeText = rootView.findViewById(R.id.tv_barcode);

		// Create object used to read and write database
		PosDatabaseHelper posDatabaseHelper = new PosDatabaseHelper(getActivity());
		// The kategori and varian cursors read from this database are passed to every filter
		// button's listener and are not closed in this method.
		SQLiteDatabase db = posDatabaseHelper.getReadableDatabase();

		// CarouselView ImageList Configuration
		carouselView.setSize(carouselImages.length);
		carouselView.setResource(R.layout.center_carousel_item);
		carouselView.setAutoPlay(true);
		carouselView.setIndicatorAnimationType(IndicatorAnimationType.THIN_WORM);
		carouselView.setCarouselOffset(OffsetType.CENTER);
		carouselView.setCarouselViewListener(new CarouselImageListener(this));

		// Show the carousel
		carouselView.show();

		// Hide UI
		navigationIcon.setVisibility(View.GONE);
		showIcon.setVisibility(View.GONE);
		shimmerView.setVisibility(View.GONE);
		searchView.setVisibility(View.GONE);
		barcodeText.setVisibility(View.GONE);

		// Set variables
		filterType = "kategori";
		orderBy = "nama_barang ASC";
		searchActive = false;
		keyword = "";
		pendingAction = "";
		gridSpan = 1;
		// id_kategori is selected twice, but only columns 0 (id) and 1 (name) are read.
		Cursor cursorKategori = db.rawQuery("SELECT id_kategori,nama_kategori,id_kategori FROM kategori;", null);
		Cursor cursorVarian = db.rawQuery("SELECT * FROM varian;", null);

		// When kategori is empty, no buttons at all are built, not even for varian rows or the
		// reset button, and both filter bars are hidden.
		if(cursorKategori.getCount()!=0){
			barangLayout.setVisibility(View.VISIBLE);
			// One slot per kategori row, one per varian row and one for the reset button: 3
			// kategori and 2 varian rows give length 6, with kategori at 0–2, varian at 3–4 and
			// reset at 5.
			categoryButtons = new Button[cursorKategori.getCount() + cursorVarian.getCount() + 1];
			buttonIndex = 0;
			while (cursorKategori.moveToNext()) {
				final int kategoriId = cursorKategori.getInt(0);
				final String kategoriName = cursorKategori.getString(1);
				categoryButtons[buttonIndex] = new Button(getActivity());
				categoryButtons[buttonIndex].setTextColor(getResources().getColor(R.color.secondary_text));
				categoryButtons[buttonIndex].setBackgroundColor(getResources().getColor(R.color.kosong));
				categoryButtons[buttonIndex].setTextSize(12);
				categoryButtons[buttonIndex].setText(kategoriName);
				// The view id is the database id, while the tag is the cursor position, which
				// equals this button's index in categoryButtons.
				categoryButtons[buttonIndex].setId(kategoriId);
				categoryButtons[buttonIndex].setTag(cursorKategori.getPosition());
				barangLayout.addView(categoryButtons[buttonIndex]);
				// Every button's listener shares the same two cursor objects, which these loops
				// leave past their last rows.
				categoryButtons[buttonIndex].setOnClickListener(new CategoryClickListener(this,cursorKategori,cursorVarian));

				buttonIndex++;
			}

			while (cursorVarian.moveToNext()) {
				final int varianId = cursorVarian.getInt(0);
				final String varianName = cursorVarian.getString(1);
				categoryButtons[buttonIndex] = new Button(getActivity());
				categoryButtons[buttonIndex].setTextColor(getResources().getColor(R.color.secondary_text));
				categoryButtons[buttonIndex].setBackgroundColor(getResources().getColor(R.color.kosong));
				categoryButtons[buttonIndex].setTextSize(12);
				categoryButtons[buttonIndex].setText(varianName);
				categoryButtons[buttonIndex].setId(varianId);
				// The tag continues the array index past the kategori buttons: with 3 kategori
				// rows, the varian at position 1 gets tag 4.
				categoryButtons[buttonIndex].setTag(cursorKategori.getCount() + cursorVarian.getPosition());
				barangLayout.addView(categoryButtons[buttonIndex]);
				categoryButtons[buttonIndex].setOnClickListener(new VariantClickListener(this,cursorKategori,cursorVarian));

				buttonIndex++;
			}

			String resetLabel = getString(R.string.semua);
			// The reset button's id and tag are both its array index, 5 in the example above, not
			// a database id.
			int resetId = buttonIndex;
			categoryButtons[buttonIndex] = new Button(getActivity());
			categoryButtons[buttonIndex].setBackgroundColor(getResources().getColor(R.color.kosong));
			categoryButtons[buttonIndex].setTextColor(getResources().getColor(R.color.secondary_text));
			categoryButtons[buttonIndex].setTextSize(12);
			categoryButtons[buttonIndex].setText(resetLabel);
			categoryButtons[buttonIndex].setId(resetId);
			categoryButtons[buttonIndex].setTag(resetId);
			barangLayout.addView(categoryButtons[buttonIndex]);
			categoryButtons[buttonIndex].setOnClickListener(new CategoryResetClickListener(this,cursorKategori,cursorVarian));

			//  Set first button color
			categoryButtons[0].setTextColor(getResources().getColor(R.color.primary));
		}else{
			barangLayout.setVisibility(View.GONE);
			subvarianLayout.setVisibility(View.GONE);
		}

		// The first list is filtered to idkategori_barang=1; 0 would list every product.
		categoryId = 1;
		loadBarang();

		// Handle add item button
		fabAdd.setOnClickListener(new AddItemClickListener(this));

		// Handle barcode text click
		barcodeText.setOnClickListener(new SearchClearListener(this));

		// Handle show cart
		cartIcon.setOnClickListener(new OpenSalesListener(this));

		return rootView;
	}

	/**
	 * Handles the sort items. Each sets its title, toggles its checked state, stores a code under
	 * NAMEBARANG (1 name asc, 2 name desc, 3 code asc, 4 code desc, 5 price asc, 6 price desc) and
	 * returns true; any other item returns false.
	 */
	@Override
	public final boolean onOptionsItemSelected(MenuItem item){
		switch (item.getItemId()) {
			case R.id.menu_sort_by_nameasc:
				item.setTitle(getResources().getString(R.string.name_asc));
				item.setChecked(!item.isChecked());
				PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putInt("NAMEBARANG",1).apply();
				return true;
			case R.id.menu_sort_by_namedesc:
				item.setTitle(getResources().getString(R.string.name_desc));
				item.setChecked(!item.isChecked());
				PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putInt("NAMEBARANG",2).apply();
				return true;
			case R.id.menu_sort_by_kodeasc:
				item.setTitle(getResources().getString(R.string.code_asc));
				item.setChecked(!item.isChecked());
				PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putInt("NAMEBARANG",3).apply();
				return true;
			case R.id.menu_sort_by_kodedesc:
				item.setTitle(getResources().getString(R.string.code_desc));
				item.setChecked(!item.isChecked());
				PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putInt("NAMEBARANG",4).apply();
				return true;
			case R.id.menu_sort_by_hargaasc:
				item.setTitle(getResources().getString(R.string.price_asc));
				item.setChecked(!item.isChecked());
				PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putInt("NAMEBARANG",5).apply();
				return true;
			case R.id.menu_sort_by_hargadesc:
				item.setTitle(getResources().getString(R.string.price_desc));
				item.setChecked(!item.isChecked());
				PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putInt("NAMEBARANG",6).apply();
				return true;
			default:
				return false;
		}
	}

	/**
	 * Rebuilds the layout manager on each call so a changed gridSpan takes effect, assembles one
	 * SQL query from the state fields and starts a new BarangLoadTask with it, passing the views
	 * it receives.
	 */
	public final void loadBarang() {
		RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), gridSpan);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setHasFixedSize(true);

		// Escape quotes so the keyword cannot break out of the SQL string literal
		String safeKeyword = keyword == null ? null : keyword.replace("'", "''");

		StringBuilder query = new StringBuilder();
		if(searchActive){
			// categoryId 0 ("Semua") searches every product, like the unfiltered list below.
			if(filterType.equals("kategori") && categoryId!=0){
				// With keyword "abc", categoryId 2 and the default order this yields SELECT * FROM
				// barang WHERE (nama_barang LIKE '%abc%' OR id_barang LIKE '%abc%') AND
				// idkategori_barang=2 ORDER BY nama_barang ASC;
				query
						.append("SELECT * FROM barang WHERE (nama_barang LIKE '%")
						.append(safeKeyword)
						.append("%' OR id_barang LIKE '%")
						.append(safeKeyword)
						.append("%') AND idkategori_barang=")
						.append(categoryId)
						.append(" ORDER BY ");
			} else if(filterType.equals("varian")){
				// The joins reach varian through barangvarian and subvarian; a product linked to
				// several subvariants yields several rows, which GROUP BY id_barang folds into
				// one.
				query
						.append("SELECT * FROM barang ")
						.append("LEFT JOIN barangvarian ON id_barang=idbarang_barangvarian ")
						.append("LEFT JOIN subvarian ON id_subvarian=idsubvarian_barangvarian ")
						.append("LEFT JOIN varian ON id_varian=idvarian_subvarian ")
						.append("WHERE (nama_barang LIKE '%")
						.append(safeKeyword)
						.append("%' OR id_barang LIKE '%")
						.append(safeKeyword)
						.append("%') AND id_varian=")
						.append(varianId)
						.append(" GROUP BY id_barang ")
						.append("ORDER BY ");
			} else if(filterType.equals("subvarian")){
				query
						.append("SELECT * FROM barang ")
						.append("LEFT JOIN barangvarian ON id_barang=idbarang_barangvarian ")
						.append("LEFT JOIN subvarian ON id_subvarian=idsubvarian_barangvarian ")
						.append("LEFT JOIN varian ON id_varian=idvarian_subvarian ")
						.append("WHERE (nama_barang LIKE '%")
						.append(safeKeyword)
						.append("%' OR id_barang LIKE '%")
						.append(safeKeyword)
						.append("%') AND id_subvarian=")
						.append(subvarianId)
						.append(" GROUP BY id_barang ")
						.append("ORDER BY ");
			} else {
				// Unknown filterType or categoryId 0: keyword search only, with no filter condition.
				query
						.append("SELECT * FROM barang WHERE nama_barang LIKE '%")
						.append(safeKeyword)
						.append("%' OR id_barang LIKE '%")
						.append(safeKeyword)
						.append("%' ORDER BY ");
			}
		} else {
			if(filterType.equals("kategori")){
				// categoryId 0 lists every product, unfiltered.
				if(categoryId==0){
					query.append("SELECT * FROM barang ORDER BY ");
				} else {
					query
							.append("SELECT * FROM barang WHERE idkategori_barang=")
							.append(categoryId)
							.append(" ORDER BY ");
				}
			} else if(filterType.equals("varian")){
				query
						.append("SELECT * FROM barang ")
						.append("LEFT JOIN barangvarian ON id_barang=idbarang_barangvarian ")
						.append("LEFT JOIN subvarian ON id_subvarian=idsubvarian_barangvarian ")
						.append("LEFT JOIN varian ON id_varian=idvarian_subvarian ")
						.append("WHERE id_varian=")
						.append(varianId)
						.append(" GROUP BY id_barang ")
						.append("ORDER BY ");
			} else if(filterType.equals("subvarian")){
				query
						.append("SELECT * FROM barang ")
						.append("LEFT JOIN barangvarian ON id_barang=idbarang_barangvarian ")
						.append("LEFT JOIN subvarian ON id_subvarian=idsubvarian_barangvarian ")
						.append("LEFT JOIN varian ON id_varian=idvarian_subvarian ")
						.append("WHERE id_subvarian=")
						.append(subvarianId)
						.append(" GROUP BY id_barang ")
						.append("ORDER BY ");
			} else {
				// With an empty keyword the pattern is '%%', which matches any non-null value.
				query
						.append("SELECT * FROM barang WHERE nama_barang LIKE '%")
						.append(safeKeyword)
						.append("%' OR id_barang LIKE '%")
						.append(safeKeyword)
						.append("%' ORDER BY ");
			}
		} query.append(orderBy).append(";");

		// The task receives the finished query, the empty, shimmer and list views, and gridSpan; a
		// new task is created for every call.
		BarangLoadTask barangLoadTask =
				new BarangLoadTask(
						getActivity(),
						emptyLayout,
						shimmerView,
						recyclerView,
						query.toString(),
						gridSpan);
		barangLoadTask.execute();
	}

	/**
	 * Acts only when pendingAction is "barcode", the request code is 0 as used by the barcode menu
	 * item, the result is RESULT_OK and data is present; otherwise nothing changes.
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode,Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch(pendingAction){
			case "barcode" :{
				if (requestCode == 0) {
					if (resultCode == Activity.RESULT_OK && data != null) {
						// The SCAN_RESULT extra becomes the keyword with searchActive set, so the
						// reload uses the search query for the current filterType.
						String contents = data.getStringExtra("SCAN_RESULT");
						barcodeText.setText(contents);
						barcodeText = rootView.findViewById(R.id.tv_barcode);
						barcodeText.setVisibility(View.VISIBLE);

						//Set switch to search
						searchActive = true;
						keyword = contents;
						loadBarang();
					}
				}
			}
			default: {
				// Do nothing
			}
		}
	}

	/**
	 * Inflates the barang menu, restores the sort check from the NAMEBARANG preference (default 1)
	 * and attaches listeners for the layout, barcode, cart, search and sort items.
	 */
	@Override
	public final void onCreateOptionsMenu(@androidx.annotation.NonNull Menu menu,
									@androidx.annotation.NonNull MenuInflater inflater) {

		// Inflate menu
		inflater.inflate(R.menu.barang, menu);

		// Get sort ID preference
		int sortId = PreferenceManager.getDefaultSharedPreferences(getActivity()).getInt("NAMEBARANG",1);

		MenuItem menuItem = null;
		// Each visited sort item is checked only when its position i equals sortId; for example,
		// sortId 3 checks kodeasc and unchecks the other visited items.
		for (int i=1; i<5; i++){
			switch (i) {
				case 1 : menuItem = menu.findItem(R.id.menu_sort_by_nameasc); break;
				case 2 : menuItem = menu.findItem(R.id.menu_sort_by_namedesc); break;
				case 3 : menuItem = menu.findItem(R.id.menu_sort_by_kodeasc); break;
				case 4 : menuItem = menu.findItem(R.id.menu_sort_by_kodedesc); break;
				case 5 : menuItem = menu.findItem(R.id.menu_sort_by_hargaasc); break;
				case 6 : menuItem = menu.findItem(R.id.menu_sort_by_hargadesc); break;
			}
			if (menuItem != null) {
				menuItem.setChecked(i == sortId);
			}
		}

		MenuItem showMenuItem = menu.findItem(R.id.mi_show);
		MenuItem cartMenuItem = menu.findItem(R.id.mi_cart);
		MenuItem barcodeMenuItem = menu.findItem(R.id.mi_barcode);
		searchMenuItem = menu.findItem(R.id.mi_search);
		MenuItem nameAscMenuItem = menu.findItem(R.id.menu_sort_by_nameasc);
		MenuItem nameDescMenuItem = menu.findItem(R.id.menu_sort_by_namedesc);
		MenuItem kodeAscMenuItem = menu.findItem(R.id.menu_sort_by_kodeasc);
		MenuItem kodeDescMenuItem = menu.findItem(R.id.menu_sort_by_kodedesc);
		MenuItem hargaAscMenuItem = menu.findItem(R.id.menu_sort_by_hargaasc);
		MenuItem hargaDescMenuItem = menu.findItem(R.id.menu_sort_by_hargadesc);

		nameAscMenuItem.setChecked(true);
		showMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				// Any span other than 2, including the initial 1, becomes 2, so the list
				// alternates between one and two columns.
				if(gridSpan == 2) {
					gridSpan=1;
				} else {
					gridSpan=2;
				}
				loadBarang();
				return false;
			}
		});
		barcodeMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				// The scan starts only when the kamera permission check passes; pendingAction is
				// set first so onActivityResult can recognise the result for request code 0.
				PermissionChecker pc = new PermissionChecker(getActivity(),"kamera");
				if(pc.checkPermission()){
					pendingAction = "barcode";
					Intent intent = new Intent(getActivity(), CaptureActivity.class);
					intent.putExtra("PROMPT_MESSAGE",getResources().getString(R.string.volume_up_turn_on));
					getActivity().startActivityForResult(intent,0);
				}
				return false;
			}
		});
		cartMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				startActivity(new Intent(getActivity(),PenjualanActivity.class));
				return false;
			}
		});

		searchMenuView = (SearchView) searchMenuItem.getActionView();
		// Both callbacks act on the search action view: the change reloads on each text, and the submit closes the
		// view.
		searchMenuView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextChange(String s) {
				// Empty text turns the search off, so clearing the box returns to the plain filter
				// query.
				searchActive = !s.isEmpty();
				keyword = s;
				loadBarang();
				return false;
			}

			@Override
			public boolean onQueryTextSubmit(String s) {
				// Iconifies the view only when it is not iconified, then collapses the menu item either
				// way.
				if (!searchMenuView.isIconified()) {
					searchMenuView.setIconified(true);
				}
				searchMenuItem.collapseActionView();
				return false;
			}
		});
		// The sort listeners write a fixed ORDER BY clause into orderBy and reload; onOptionsItemSelected is what
		// stores the choice under NAMEBARANG.
		nameAscMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				orderBy = "nama_barang ASC";
				loadBarang();
				return false;
			}
		});
		nameDescMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				orderBy = "nama_barang DESC";
				loadBarang();
				return false;
			}
		});
		kodeAscMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				orderBy = "id_barang ASC";
				loadBarang();
				return false;
			}
		});
		kodeDescMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				orderBy = "id_barang DESC";
				loadBarang();
				return false;
			}
		});
		hargaAscMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				orderBy = "hargajual_barang ASC";
				loadBarang();
				return false;
			}
		});
		hargaDescMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				orderBy = "hargajual_barang DESC";
				loadBarang();
				return false;
			}
		});
	}
}
