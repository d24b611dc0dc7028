/*
 * Binds the server card of the connection screen: it finds the labels and images in the given view
 * and picks one pool entity from the database during construction. Most view updates are wrapped
 * in a Runnable posted to a Handler, so they run on the looper of the constructing thread even
 * when called from elsewhere. The auto-server methods read the current server from the shared
 * ConfigCallable and change only the city label and the flag.
 */
package com.rg.nomadvpn.ui.connection;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rg.nomadvpn.AppContextHolder;
import com.rg.nomadvpn.R;
import com.rg.nomadvpn.db.MyApplicationDatabase;
import com.rg.nomadvpn.locator.ServiceLocator;
import com.rg.nomadvpn.model.PoolEntity;
import com.rg.nomadvpn.model.ServerEntity;
import com.rg.nomadvpn.service.ConfigCallable;

public class ButtonServer {
    private LinearLayout layoutCard;
    private TextView textCountry;
    private TextView textCity;
    private TextView textPro;
    private ImageView imageFlag;
    private ImageView loadImage;
    private View view;
    private MyApplicationDatabase database = MyApplicationDatabase.getInstance();
    /**
     * Handler() binds to the Looper of the thread running the constructor, and posted runnables
     * run on that thread, so construct this object on the UI thread.
     */
    private final Handler handler = new Handler();
    private ConfigCallable configCallable;
    /**
     * Set only in the constructor, so a later change of the selected pool shows up only in a new
     * ButtonServer.
     */
    private PoolEntity poolEntity;
    public ButtonServer(View view){
        this.view = view;
        layoutCard = view.findViewById(R.id.button_server);
        textCountry = view.findViewById(R.id.item_country);
        textCity = view.findViewById(R.id.item_city);
        imageFlag = view.findViewById(R.id.item_image);
        loadImage = view.findViewById(R.id.item_load);
        configCallable = (ConfigCallable) ServiceLocator.getService(ConfigCallable.class);

        // The pool is chosen in this order: the id stored in settings, then pool 0, then a
        // placeholder entity, so poolEntity is not null after construction.
        int poolId = database.settingDao().getSettings().getPool();
        PoolEntity pool = database.poolDao().getPool(poolId);

        // Fall back to pool 0 when the selected pool is missing
        if (pool == null) {
            pool = database.poolDao().getPool(0);
        }

        poolEntity = pool;

        // The placeholder gives the card fixed text and the auto_flag drawable, so initButton
        // still has a flag name to resolve.
        if (poolEntity == null) {
            poolEntity = new PoolEntity();
            poolEntity.setCountry("Country");
            poolEntity.setCity("City");
            poolEntity.setFlag("auto_flag");
        }

    }
    /**
     * Acts only while a current server is set. The auto_flag drawable is loaded on the calling
     * thread, and the posted change puts the localized auto text into the city label; the country
     * label is left as it was.
     */
    public void clearAutoServer(){
        if(configCallable.currentServer != null) {
            final Context context = AppContextHolder.context;
            final Drawable flagDrawableLoad = context.getDrawable(
                    context.getResources().getIdentifier("auto_flag", "drawable", context.getPackageName())
            );

            handler.post(new Runnable() {
                @Override
                public void run() {
                    textCity.setText(context.getResources().getString(R.string.country_auto));
                    imageFlag.setImageDrawable(flagDrawableLoad);
                }
            });
        }
    }
    /**
     * The local copy lets the null check and the posted runnable use the same entity even if
     * currentServer changes before the post runs. The flag name must match a drawable, because
     * getIdentifier returns 0 for an unknown name.
     */
    public void initAutoServer(){
        ServerEntity serverEntity = configCallable.currentServer;
        if(serverEntity != null) {
            final Context context = AppContextHolder.context;
            final Drawable flagDrawableLoad = context.getDrawable(
                    context.getResources().getIdentifier(serverEntity.getFlag(), "drawable", context.getPackageName())
            );

            handler.post(new Runnable() {
                @Override
                public void run() {
                    textCity.setText(serverEntity.getCountry());
                    imageFlag.setImageDrawable(flagDrawableLoad);
                }
            });
        }
    }
    /**
     * Fills the country, city, flag and load icon from poolEntity on the handler thread. A load of
     * 0 maps to low, 1 to average and 2 to high; 3 or any other value, such as -1 or 7, gets the
     * not-active icon.
     */
    public void initButton(){
        handler.post(new Runnable() {
            @Override
            public void run() {
                Context context = AppContextHolder.context;
                textCountry.setText(poolEntity.getCountry());
                textCity.setText(poolEntity.getCity());
                int drawableId = context.getResources().getIdentifier(poolEntity.getFlag(), "drawable", context.getPackageName());
                Drawable drawable = context.getDrawable(drawableId);
                imageFlag.setImageDrawable(drawable);

                int load = poolEntity.getLoad();
                Drawable loadDrawable;
                if (load == 0) {
                    loadDrawable = context.getResources().getDrawable(R.drawable.ic_loadlow);
                } else if (load == 1) {
                    loadDrawable = context.getResources().getDrawable(R.drawable.ic_loadavarage);
                } else if (load == 2) {
                    loadDrawable = context.getResources().getDrawable(R.drawable.ic_loadhigh);
                } else if (load == 3) {
                    loadDrawable = context.getResources().getDrawable(R.drawable.ic_loadnotactive);
                } else {
                    loadDrawable = context.getResources().getDrawable(R.drawable.ic_loadnotactive);
                }

                loadImage.setImageDrawable(loadDrawable);
            }
        });
    }

    /**
     * Posts the same card fill and the same load-to-icon mapping as initButton, from the same
     * poolEntity.
     */
    public void initButtonTwo(){
        handler.post(new Runnable() {
        @Override
            public void run() {
                Context context = AppContextHolder.context;
                textCountry.setText(poolEntity.getCountry());
                textCity.setText(poolEntity.getCity());
                int drawableId = context.getResources().getIdentifier(poolEntity.getFlag(), "drawable", context.getPackageName());
                Drawable drawable = context.getDrawable(drawableId);
                imageFlag.setImageDrawable(drawable);

                int load = poolEntity.getLoad();
                Drawable loadDrawable;
                if (load == 0) {
                    loadDrawable = context.getResources().getDrawable(R.drawable.ic_loadlow);
                } else if (load == 1) {
                    loadDrawable = context.getResources().getDrawable(R.drawable.ic_loadavarage);
                } else if (load == 2) {
                    loadDrawable = context.getResources().getDrawable(R.drawable.ic_loadhigh);
                } else if (load == 3) {
                    loadDrawable = context.getResources().getDrawable(R.drawable.ic_loadnotactive);
                } else {
                    loadDrawable = context.getResources().getDrawable(R.drawable.ic_loadnotactive);
                }

                loadImage.setImageDrawable(loadDrawable);
            }
        });
    }
    public void initCountry(){
        handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }
    /**
     * Writes to the city label directly, without posting, so call it on the thread that owns the
     * views.
     */
    public void setCountry(String text){
        textCity.setText(text);
    }
    /**
     * The listener is set on the card layout, so a tap on the card triggers it.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        layoutCard.setOnClickListener(onClickListener);
    }
}
