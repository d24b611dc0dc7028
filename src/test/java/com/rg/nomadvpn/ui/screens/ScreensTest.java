/*
 * Opens screens directly in MainActivity's fragment container and checks what each one shows and
 * does on a tap. The protocol list stores its pick, the leak check lists parsed rows and fills a
 * phone number from contacts, the Telegram card picks between the app link and a web link, and the
 * success button returns to the connection screen. open() commits a replace and idles the looper,
 * tap() sends a raw down/up touch pair, and shown() reads back whatever fragment the container
 * holds after navigation.
 */
package com.rg.nomadvpn.ui.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.rg.nomadvpn.MainActivity;
import com.rg.nomadvpn.R;
import com.rg.nomadvpn.Reset;
import com.rg.nomadvpn.db.MyApplicationDatabase;
import com.rg.nomadvpn.ui.connection.ConnectionFragment;
import com.rg.nomadvpn.ui.leak.LeakFragment;
import com.rg.nomadvpn.ui.protocol.ProtocolFragment;
import com.rg.nomadvpn.ui.success.SuccessFragment;
import com.rg.nomadvpn.ui.telegram.TelegramFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Screens no menu opens, each opened in MainActivity's container as a test host would. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Built when JUnit creates the test instance, which it does once per test method, so every
     * test starts on a fresh activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @After
    public void tearDown() throws Exception {
        Reset.statics();
    }

    private View open(Fragment fragment) {
        // commitNow runs the replace synchronously, so requireView below has a view; the idle that
        // follows runs anything the fragment posted while it was created.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.nav_host_fragment_content_main, fragment).commitNow();
        idle();
        return fragment.requireView();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Sends a down and then an up event through dispatchTouchEvent, which reaches an
     * OnTouchListener as well as the view's own click handling, whereas performClick only calls
     * the click listener. Both events share one timestamp and the coordinate 0,0.
     */
    private static void tap(View card) {
        long now = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
    }

    /**
     * Opens the protocol screen and returns the row at adapter position 1, the first protocol
     * after the header. The protocol test calls it twice, the second time to reopen the list and
     * read the highlight.
     */
    private View protocolRow() {
        RecyclerView list = (RecyclerView) open(new ProtocolFragment());
        // the header, then the two protocols the screen lists
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.protocol_item_2_name),
                ((TextView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_title)).getText().toString());
        return list.findViewHolderForAdapterPosition(1).itemView;
    }

    @Test
    public void protocolTapStoresItAndReturnsToTheConnectionScreen() {
        // Protocol 1 is stored first, so tapping the first row (protocol 0) is a real change and
        // that row starts with the plain list shape.
        MyApplicationDatabase.getInstance().settingDao().updateProtocol(1);
        View row = protocolRow();
        assertEquals("Protocol", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        assertTrue(((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_protocol).isChecked());
        assertEquals("OpenVPN", ((TextView) row.findViewById(R.id.item_title)).getText().toString());
        // Backgrounds are compared by ConstantState because each getDrawable call returns a new
        // Drawable, while drawables loaded from the same resource share one constant state.
        assertSame(activity.getDrawable(R.drawable.shape_style_type_list).getConstantState(), row.getBackground().getConstantState());

        row.performClick();
        idle();
        // The first listed row maps to protocol 0, so the stored value moves from 1 to 0.
        assertEquals(0, MyApplicationDatabase.getInstance().settingDao().getSettings().getProtocol());
        assertTrue(shown() instanceof ConnectionFragment);
        // After a protocol pick the connection screen receives isDisconnect 2.
        assertEquals(2, shown().requireArguments().getInt("isDisconnect"));
        // Reopening the list shows the same row, now drawn with the selected shape.
        assertSame(activity.getDrawable(R.drawable.shape_style_type_selected).getConstantState(),
                protocolRow().getBackground().getConstantState());
    }

    /** Stands in for the contacts provider: two contacts, each with one number. */
    public static class Contacts extends ContentProvider {
        /**
         * Records every cursor the provider hands out so the test can check that each one was
         * closed. It is static because Robolectric creates the provider instance itself.
         */
        static final List<Cursor> given = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only the contacts table URI gets the two-contact list, both rows flagged as having a
            // number; any other URI is answered as a phone lookup.
            if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
                MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                        ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
                cursor.addRow(new Object[]{"1", "Ann", "1"});
                cursor.addRow(new Object[]{"2", "Bob", "1"});
                given.add(cursor);
                return cursor;
            }
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            // The number is "+10" followed by the first selection argument, so a lookup for
            // contact id 2 yields "+102".
            cursor.addRow(new Object[]{"+10" + args[0]});
            given.add(cursor);
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void leakSearchListsTheParsedRows() {
        View view = open(new LeakFragment());
        assertEquals("Leak check", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        // The search-type dropdown offers four entries. Email is the starting mode, so the phone
        // layout stays hidden.
        assertEquals(4, ((AutoCompleteTextView) view.findViewById(R.id.dropdown_item)).getAdapter().getCount());
        assertEquals(View.VISIBLE, view.findViewById(R.id.inputEmail).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.inputPhoneLayout).getVisibility());

        TextView email = view.findViewById(R.id.inputEmail);
        email.setText("user@example.com");
        tap(view.findViewWithTag("card_googleplay"));
        LinearLayout result = view.findViewById(R.id.result);
        // Three children: a header line echoing the query, then one row for each of the two parsed
        // entries.
        assertEquals(3, result.getChildCount());
        assertEquals("Найдено: user@example.com", ((TextView) result.getChildAt(0)).getText().toString());
        assertEquals("example@example.com 1", ((TextView) result.getChildAt(1).findViewById(R.id.leakEmail)).getText().toString());
        assertEquals("example@example.com 2", ((TextView) result.getChildAt(2).findViewById(R.id.leakEmail)).getText().toString());
        // The email field is emptied once the search has run.
        assertEquals("", email.getText().toString());
    }

    /**
     * The one suggestion left for "Bo" is Bob, the second contact: his number is filled in, and the
     * search in phone mode looks it up.
     */
    @Test
    public void pickedContactSuggestionFillsItsNumber() throws Exception {
        // READ_CONTACTS is granted and the provider registered under the contacts authority before
        // the screen opens, so the contact queries it makes while starting up reach Contacts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // given is static and is shared across tests, so it is cleared to count only this screen's
        // queries.
        Contacts.given.clear();
        View view = open(new LeakFragment());
        // Three cursors match the contacts query plus one phone query for each of the two
        // contacts, and every one must be closed.
        assertEquals(3, Contacts.given.size());
        for (Cursor cursor : Contacts.given) {
            assertTrue(cursor.isClosed());
        }
        AutoCompleteTextView type = view.findViewById(R.id.dropdown_item);
        // The listener is called directly with position 1 to switch the search to phone mode
        // without opening the dropdown, passing null for the parent and the view.
        type.getOnItemClickListener().onItemClick(null, null, 1, 1);
        assertEquals(View.VISIBLE, view.findViewById(R.id.inputPhoneLayout).getVisibility());

        AutoCompleteTextView phone = view.findViewById(R.id.actvPhone);
        assertEquals(2, phone.getAdapter().getCount());
        phone.requestFocus();
        phone.setText("Bo");
        // the suggestions are filtered on the filter's own thread
        for (int i = 0; i < 300 && phone.getAdapter().getCount() != 1; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        phone.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        // The dropdown lives in a popup window; the shadow application exposes the latest one, and
        // its content view is the suggestion list.
        ListView suggestions = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Picking the only suggestion replaces the typed "Bo" with "+102", the provider's "+10"
        // plus contact id 2.
        suggestions.performItemClick(suggestions.getChildAt(0), 0, 0);
        assertEquals("+102", phone.getText().toString());

        tap(view.findViewWithTag("card_googleplay"));
        LinearLayout result = view.findViewById(R.id.result);
        // In phone mode the result header echoes the number in place of an email.
        assertEquals("Найдено: +102", ((TextView) result.getChildAt(0)).getText().toString());
    }

    @Test
    public void telegramTapOpensTheChannel() {
        View view = open(new TelegramFragment());
        assertTrue(((TextView) view.findViewById(R.id.main_text)).getText().toString().contains("Telegram"));

        tap(view.findViewWithTag("card_telegram"));
        assertEquals("http://", shadowOf(activity).getNextStartedActivity().getDataString());

        PackageInfo telegram = new PackageInfo();
        telegram.packageName = "org.telegram.messenger";
        telegram.applicationInfo = new ApplicationInfo();
        telegram.applicationInfo.packageName = telegram.packageName;
        shadowOf(activity.getPackageManager()).installPackage(telegram);
        tap(view.findViewWithTag("card_telegram"));
        assertEquals("tg://resolve?domain=example_channel", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void successButtonShowsTheConnectionScreen() {
        open(new SuccessFragment()).findViewById(R.id.button_layout).performClick();
        idle();
        assertTrue(shown() instanceof ConnectionFragment);
    }
}
