/*
 * Builds a search screen where a dropdown picks the kind of query, the input area switches between
 * a contact-backed phone field and a single text field, and a press and release on a custom button
 * adds results below the form. onCreateView wires everything and keeps the inflated root in view,
 * which the other methods read, so none of them may run before it. A release leads through
 * ButtonAction's callback to result(), which reads the active field, parses a fixed JSON text with
 * Gson into LeakModel, adds a header and one row per entry, then empties the email field. The
 * phone field's suggestions come from the device contacts, read once when the view is created.
 */
package com.rg.nomadvpn.ui.leak;

import android.Manifest;
import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rg.nomadvpn.AppContextHolder;
import com.rg.nomadvpn.R;
import com.rg.nomadvpn.model.AdapterModel;
import com.rg.nomadvpn.model.LeakModel;
import com.rg.nomadvpn.model.LeakModelResult;
import com.rg.nomadvpn.ui.telegram.ButtonAction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LeakFragment extends Fragment {
    /**
     * Root of the inflated fragment layout, set in onCreateView; every findViewById in the helper
     * methods goes through it, so it is null until then.
     */
    private View view;
    /**
     * Container passed to onCreateView, used only as the parent for layout params when inflating
     * result rows; rows are attached to the result layout, not to it.
     */
    private ViewGroup viewGroup;
    /**
     * Created in onCreateView; the touch listener drives its press and release animations.
     */
    private ButtonAction buttonSearch;

    /**
     * buttonSearch AnimationDown
     */
    private void buttonSearchActionDown(){
        buttonSearch.clickAnimationDown();
    }

    /**
     * buttonSearch AnimationUp and Start Search
     */
    private void buttonSearchActionUp(){
        // The search runs from the callback handed to ButtonAction, not directly here, so results
        // appear only once ButtonAction calls startCallback.
        buttonSearch.clickAnimationUp(new ButtonAction.AnimationEndInterface(){
            @Override
            public void startCallback() {
                result();
            }
        });
    }

    /**
     * Get Data from InputField
     * @return String
     */
    private String getEmailText(){
        // String.valueOf turns the Editable into a plain String; an empty field gives an empty
        // string.
        return String.valueOf(((EditText)view.findViewById(R.id.inputEmail)).getText());
    }

    /**
     * Only the email field is cleared; text in the phone field stays after a search.
     */
    private void clearInputField(){
        ((TextView)view.findViewById(R.id.inputEmail)).setText("");
    }

    /**
     * Create Layout
     * @param request
     */
    private void addRequestLayout(String request){
        LinearLayout layout = view.findViewById(R.id.result);

        // This local shadows the root-view field from here to the end of the method; the result
        // layout was fetched on the line above while view still meant the root.
        TextView view = (TextView) getLayoutInflater().inflate(R.layout.leak_request_textview, viewGroup, false);

        // The query is shown after a fixed prefix; an empty query gives the prefix alone.
        view.setText("Найдено: "+request);

        // Each search adds to the result layout and nothing here removes earlier headers or rows,
        // so the results of successive searches pile up.
        layout.addView(view);
    }

    /**
     * Create Layout
     * @param result Data from Request
     */
    private void addItemLayout(List<LeakModelResult> result){
        LinearLayout layout = view.findViewById(R.id.result);

        // One row per entry, in list order: with the two entries in the fixed text, two rows
        // follow the header. An empty list adds no rows.
        for(LeakModelResult item:result ) {
            LinearLayout itemView = (LinearLayout) getLayoutInflater().inflate(R.layout.leak_item_result, viewGroup, false);
            TextView view = itemView.findViewById(R.id.leakEmail);

            // Only the email is shown; the parsed source and name fields are not displayed.
            view.setText(item.getEmail());

            layout.addView(itemView);
        }
    }

    /**
     * Sample response
     * @return String
     */
    private String getResponse() {
        // Returns the same JSON text on every call: two result entries, each with an email, a
        // source object and name fields. result() parses it into LeakModel on every search,
        // whatever was typed.
        return "{\n" +
                "    \"success\": true,\n" +
                "    \"found\": 1,\n" +
                "    \"quota\": 400,\n" +
                "    \"result\": [\n" +
                "        {\n" +
                "            \"email\": \"example@example.com 1\",\n" +
                "            \"source\": {\n" +
                "                \"name\": \"BreachedWebsite.net\",\n" +
                "                \"breach_date\": \"2019-07\",\n" +
                "                \"unverified\": 0,\n" +
                "                \"passwordless\": 0,\n" +
                "                \"compilation\": 0\n" +
                "            },\n" +
                "            \"first_name\": \"Example\",\n" +
                "            \"last_name\": \"Example\",\n" +
                "            \"username\": \"leakcheck\",\n" +
                "            \"fields\": [\"first_name\", \"last_name\", \"username\"]\n" +
                "        },        {\n" +
                "            \"email\": \"example@example.com 2\",\n" +
                "            \"source\": {\n" +
                "                \"name\": \"tungle.net\",\n" +
                "                \"breach_date\": \"2019-07\",\n" +
                "                \"unverified\": 0,\n" +
                "                \"passwordless\": 0,\n" +
                "                \"compilation\": 0\n" +
                "            },\n" +
                "            \"first_name\": \"Example\",\n" +
                "            \"last_name\": \"Example\",\n" +
                "            \"username\": \"leakcheck\",\n" +
                "            \"fields\": [\"first_name\", \"last_name\", \"username\"]\n" +
                "        }" +
                "    ]\n" +
                "}";
    }

    /**
     * JSON Parser to Java Class
     * @param response
     * @return LeakModel
     */
    private LeakModel jsonMapper(String response) {
        // A new Gson per call. JSON keys with no matching field in LeakModel are ignored by Gson.
        Gson gson = new Gson();
        // A TypeToken of the class literal lets Gson map straight to LeakModel.
        TypeToken<LeakModel> leakModelTypeToken = TypeToken.get(LeakModel.class);
        LeakModel model = gson.fromJson(response, leakModelTypeToken);

        return model;
    }

    /**
     * Parse the response and append the result layout
     */
    private void result(){
        // The text is read before the field is cleared below, so the header shows what was typed:
        // the phone field's in phone mode, else the email field's.
        String email = view.findViewById(R.id.inputPhoneLayout).getVisibility() == View.VISIBLE
                ? String.valueOf(((EditText) view.findViewById(R.id.actvPhone)).getText()) : getEmailText();
        // The text parsed here does not depend on the query, so every search adds the same two
        // rows under a new header.
        String json = getResponse();

        LeakModel model = jsonMapper(json);

        // The header goes first, then the rows, so each search's block reads top to bottom in the
        // result layout.
        addRequestLayout(email);
        addItemLayout(model.getResult());
        // Clearing comes last because the query text was already captured at the start of this
        // method.
        clearInputField();
    }

    /**
     * Hides both inputs so that each mode in showTypeForm starts from a state where only its own
     * input is then made visible.
     */
    private void hideForm(){
        view.findViewById(R.id.inputPhoneLayout).setVisibility(View.GONE);
        view.findViewById(R.id.inputEmail).setVisibility(View.GONE);
    }

    private void showPhoneForm(){
        view.findViewById(R.id.inputPhoneLayout).setVisibility(View.VISIBLE);
    }

    private void showEmailForm(){
        view.findViewById(R.id.inputEmail).setVisibility(View.VISIBLE);
    }

    private void setTextHint(String text){
        final AppCompatEditText editText = view.findViewById(R.id.inputEmail);
        editText.setHint(text);
    }

    /**
     * The dropdown position picks the mode, and positions outside 0 to 3 change nothing. Modes 0,
     * 2 and 3 all reuse the single email field with a different hint, and only mode 1 shows the
     * phone layout. Example: tapping the second entry (position 1) hides the email field and shows
     * the phone layout, so result() then reads the phone field.
     */
    private void showTypeForm(int id){
        switch (id){
            case 0:
                hideForm();
                showEmailForm();
                setTextHint("Введите емайл");
                break;
            case 1: { //phone
                hideForm();
                showPhoneForm();
                break;
            }
            case 2: {
                hideForm();
                showEmailForm();
                setTextHint("Введите телефон");
                break;
            }
            case 3: { //login
                hideForm();
                showEmailForm();
                setTextHint("Введите логин");
                break;
            }
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // The toolbar belongs to the host activity, so the title is set there; requireActivity
        // throws if the fragment is not attached.
        Toolbar toolbar = requireActivity().findViewById(R.id.toolbar);
        toolbar.setTitle(AppContextHolder.context.getResources().getString(R.string.title_leak));

        // Inflated without attaching to container; the framework adds the returned view itself.
        view = inflater.inflate(R.layout.fragment_leak, container, false);
        viewGroup = container;
        String[] item = AppContextHolder.context.getResources().getStringArray(R.array.leak_search_item);

        ArrayList<String> list = new ArrayList<>(Arrays.asList(item));

        // Each entry is bound into the leakSelectItem TextView inside the leak_dropdown_item
        // layout.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(AppContextHolder.context, R.layout.leak_dropdown_item, R.id.leakSelectItem, list);
        final AutoCompleteTextView dropdownTextView = view.findViewById(R.id.dropdown_item);
        dropdownTextView.setAdapter(arrayAdapter);
        String selectedText = arrayAdapter.getItem(0);
        // Passing false stops this text from filtering and opening the suggestions. showTypeForm
        // is not called here, so the fields start with the visibility the layout declares while
        // the dropdown shows the first entry.
        dropdownTextView.setText(selectedText, false);

        dropdownTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                showTypeForm(position);
            }
        });

        //Contact

        final ArrayList<AdapterModel> adapterModelList = fetchContacts();
        // Contacts are read once here, so contacts added later appear only when the view is
        // created again. Without the contacts permission, fetchContacts passes null instead of a
        // list.
        ContactAdapter adapter = new ContactAdapter(0, AppContextHolder.context, adapterModelList);
        AutoCompleteTextView textView = view.findViewById(R.id.actvPhone);
        textView.setAdapter(adapter);
        textView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Log.d("Logname", "Click item 1");
                // The position counts within the filtered suggestions, so the contact is read there.
                AdapterModel user = (AdapterModel) parent.getItemAtPosition(position);
                // Passing false keeps the chosen number from filtering again and reopening the
                // suggestions.
                textView.setText(user.getPhone(),false);
            }
        });

        buttonSearch = new ButtonAction();
        buttonSearch.setView(view);
        buttonSearch.setName("googleplay");
        // The root view and name are handed to ButtonAction before initView, and the button is
        // ready before the touch listener below is attached.
        buttonSearch.initView();

        // Returning true takes the whole gesture, so the button's own click handling never runs;
        // ACTION_CANCEL reverses the press animation without a search.
        buttonSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only DOWN, UP and CANCEL act; MOVE and every other action is consumed with no
                // effect.
                if( event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    buttonSearchActionDown();
                }

                if( event.getAction() == MotionEvent.ACTION_UP)
                {
                    // The listener checks no position, so a release after the finger slid off the
                    // button still starts the search.
                    buttonSearchActionUp();
                }

                if( event.getAction() == MotionEvent.ACTION_CANCEL)
                {
                    // The empty callback plays the release animation without running result().
                    buttonSearch.clickAnimationUp(() -> { });
                }
                return true;
            }
        });

        return view;
    }

    //Contact method

    private ArrayList<AdapterModel> fetchContacts() {
        // Without the READ_CONTACTS grant this returns null instead of a list; nothing here asks
        // for the permission.
        if (AppContextHolder.context.checkSelfPermission(Manifest.permission.READ_CONTACTS) !=
                PackageManager.PERMISSION_GRANTED) {

            return null;
        } else{

            ArrayList<AdapterModel> adapterList = new ArrayList<>();
            AdapterModel model;
            ContentResolver cr = AppContextHolder.context.getContentResolver();
            // All contacts with all columns, ordered by the primary sort key.
            final Cursor cursor = cr.query(ContactsContract.Contacts.CONTENT_URI,
                    null,
                    null,
                    null,
                    ContactsContract.Contacts.Photo.SORT_KEY_PRIMARY);

            // With no rows the list stays empty, and the cursor is still closed below.
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    model = new AdapterModel();
                    model.setImage(R.drawable.gn_contact);
                    String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.Photo.DISPLAY_NAME ));
                    // Contacts without a display name are dropped entirely.
                    if(name != null){
                        model.setName(name);
                        // For a contact that has phone numbers, a second query fetches its phone
                        // rows, and the loop keeps only the first before breaking, so a contact
                        // with three numbers gets one. Contacts without a number are still added,
                        // with no phone set.
                        if (Integer.parseInt(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.Photo.HAS_PHONE_NUMBER))) > 0) {
                            Cursor pCur = cr.query(
                                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                    null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                    new String[]{id}, null);
                            while (pCur.moveToNext()) {
                                String phoneNo = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                model.setPhone(phoneNo);
                                break;
                            }
                            pCur.close();
                        }
                        adapterList.add(model);
                    }
                }
            }

            cursor.close();
            return adapterList;
        }
    }

    @Override
    public void onDestroyView() {
        // Only defers to the base class; view, viewGroup and buttonSearch keep pointing at the old
        // view until onCreateView replaces them.
        super.onDestroyView();
    }
}
