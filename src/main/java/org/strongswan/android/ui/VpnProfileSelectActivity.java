/*
 * Lets the user pick a VPN profile and returns a launcher shortcut for it to the caller. onCreate
 * shows the profile list and sets a canceled result, so backing out reports RESULT_CANCELED. When
 * the list reports a selection, onVpnProfileSelected builds a ShortcutInfo whose intent starts
 * that profile by UUID. It then asks ShortcutManager for the result intent, adds the older name,
 * intent and icon extras, sets RESULT_OK and finishes.
 */
package org.strongswan.android.ui;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.drawable.IconCompat;

import org.strongswan.android.R;
import org.strongswan.android.data.VpnProfile;

public class VpnProfileSelectActivity extends AppCompatActivity
        implements VpnProfileListFragment.OnVpnProfileSelectedListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.vpn_profile_select);
        // This is set first so that leaving without a selection returns canceled;
        // onVpnProfileSelected overwrites it.
        this.setResult(RESULT_CANCELED);
    }

    @Override
    public void onVpnProfileSelected(VpnProfile selectedProfile) {
        //the shortcut's intent starts the selected profile
        Intent[] intentServices = new Intent[]{
                new Intent("org.strongswan.android.action.START_PROFILE")
                        .putExtra("org.strongswan.android.VPN_PROFILE_ID", selectedProfile.getUUID().toString())
        };
        // The profile UUID serves as both the shortcut id and the START_PROFILE extra, so picking
        // the same profile again yields the same shortcut id.
        String ident = selectedProfile.getUUID().toString();
        String nameString = selectedProfile.getName();
        IconCompat iconCompat = IconCompat.createWithResource(getResources(), getPackageName(), R.mipmap.ic_shortcut);
        // A null or empty profile name aborts with an exception before any shortcut is built.
        if (TextUtils.isEmpty(nameString)) {
            throw new IllegalArgumentException("Shortcut must have a non-empty label");
        }
        if (intentServices.length == 0) {
            throw new IllegalArgumentException("Shortcut must have an intent");
        }
        int sdkInt = Build.VERSION.SDK_INT;
        ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
        ShortcutInfo.Builder builder = new ShortcutInfo.Builder(this, ident).setShortLabel(nameString).setIntents(intentServices);
        builder.setIcon(iconCompat.toIcon(this));
        if (!TextUtils.isEmpty(null)) {
            builder.setLongLabel(null);
        }
        if (!TextUtils.isEmpty(null)) {
            builder.setDisabledMessage(null);
        }
        builder.setRank(0);
        // From API 29 the long-lived flag is set on the builder. Older releases only record it
        // as a false extra.
        if (sdkInt >= Build.VERSION_CODES.Q) {
            builder.setLongLived(false);
        } else {
            PersistableBundle extras = new PersistableBundle();
            extras.putBoolean("extraLongLived", false);
            builder.setExtras(extras);
        }
        // setExcludedFromSurfaces exists only from API 33, and passing 0 excludes the shortcut
        // from no surface.
        if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            builder.setExcludedFromSurfaces(0);
        }
        // If the manager returns null, a blank intent still carries the extras added below.
        Intent resultIntent = shortcutManager.createShortcutResultIntent(builder.build());
        if (resultIntent == null) {
            resultIntent = new Intent();
        }
        // The older extras use the last intent of the array, here its only one, together with the
        // profile name.
        resultIntent.putExtra("android.intent.extra.shortcut.INTENT", intentServices[intentServices.length - 1])
                .putExtra("android.intent.extra.shortcut.NAME", nameString);
        //refresh the icon's resource id in case it changed
        if (iconCompat.mType == IconCompat.TYPE_RESOURCE) {
            // For a resource icon the bundle's obj string has the form package:type/entry. For
            // pkg:mipmap/ic_shortcut the splits give package pkg, type mipmap and entry
            // ic_shortcut. A string without a colon skips the refresh.
            String resourceName = iconCompat.toBundle().getString("obj");
            if (resourceName != null) {
                if (resourceName.contains(":")) {
                    String typeAndEntry = resourceName.split(":", -1)[1];
                    String resourceType = typeAndEntry.split("/", -1)[0];
                    String entryName = typeAndEntry.split("/", -1)[1];
                    String resourcePackage = resourceName.split(":", -1)[0];
                    // For this literal entry name the stored id is kept, and only a log line is
                    // written.
                    if ("0_resource_name_obfuscated".equals(entryName)) {
                        Log.i("IconCompat", "Found obfuscated resource, not trying to update resource id for it");
                    } else {
                        String iconPackage = iconCompat.getResPackage();
                        Resources resources;
                        // Icons from the android package resolve against system resources; others
                        // load their package's resources. MATCH_UNINSTALLED_PACKAGES also finds
                        // packages that were uninstalled but kept their data.
                        if ("android".equals(iconPackage)) {
                            resources = Resources.getSystem();
                        } else {
                            PackageManager packageManager = getPackageManager();
                            try {
                                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(iconPackage, PackageManager.MATCH_UNINSTALLED_PACKAGES);
                                if (applicationInfo != null) {
                                    resources = packageManager.getResourcesForApplication(applicationInfo);
                                } else {
                                    resources = null;
                                }
                            } catch (PackageManager.NameNotFoundException e) {
                                Log.e("IconCompat", "Unable to find pkg=" + iconPackage + " for icon", e);
                                resources = null;
                            }
                        }
                        // The id is looked up by name and compared with mInt1, so a stale stored
                        // id is replaced by the current one.
                        int identifier = resources.getIdentifier(entryName, resourceType, resourcePackage);
                        if (iconCompat.mInt1 != identifier) {
                            Log.i("IconCompat", "Id has changed for " + iconPackage + " " + resourceName);
                            iconCompat.mInt1 = identifier;
                        }
                    }
                }
            }
        }
        int iconType = iconCompat.mType;
        Bitmap bitmap;
        // Bitmap, resource and adaptive bitmap icons are handled. Every other type throws.
        if (iconType != IconCompat.TYPE_BITMAP) {
            if (iconType == IconCompat.TYPE_RESOURCE) {
                try {
                    // The resource path sends a ShortcutIconResource built from a context of the
                    // icon's package. An unknown package is rethrown as an
                    // IllegalArgumentException naming the obj string.
                    resultIntent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE",
                            Intent.ShortcutIconResource.fromContext(createPackageContext(iconCompat.getResPackage(), 0), iconCompat.mInt1));
                } catch (PackageManager.NameNotFoundException e) {
                    throw new IllegalArgumentException("Can't find package " + iconCompat.toBundle().getString("obj"), e);
                }
            } else {
                if (iconType != IconCompat.TYPE_ADAPTIVE_BITMAP) {
                    throw new IllegalArgumentException("Icon type not supported for intent shortcuts");
                }
                //draw the bitmap as a round icon with a shadow
                Bitmap sourceBitmap = iconCompat.toBundle().getParcelable("obj");
                // The size is two thirds of the shorter side. A 96x96 source gives size 64, center
                // 32, radius about 29.33, blur about 0.67 and a downward shadow offset of about
                // 1.33.
                int size = (int) (Math.min(sourceBitmap.getWidth(), sourceBitmap.getHeight()) * 0.6666667F);
                bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
                float sizeF = size;
                float center = 0.5F * sizeF;
                float radius = 0.9166667F * center;
                float blur = 0.010416667F * sizeF;
                // The paint stays transparent for the two shadow passes, so they draw only the
                // shadow layers: one shifted down, one centered.
                paint.setColor(Color.TRANSPARENT);
                paint.setShadowLayer(blur, 0.0F, sizeF * 0.020833334F, 1023410176);
                canvas.drawCircle(center, center, radius, paint);
                paint.setShadowLayer(blur, 0.0F, 0.0F, 503316480);
                canvas.drawCircle(center, center, radius, paint);
                // The final pass clears the shadow and fills the circle through the shader. Black
                // gives full opacity, while the shader supplies the colors.
                paint.clearShadowLayer();
                paint.setColor(Color.BLACK);
                Shader shader = new BitmapShader(sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                Matrix matrix = new Matrix();
                // The translation centers the crop. For 96x96 and size 64 both offsets are -16, so
                // the middle 64x64 region lands on the circle.
                matrix.setTranslate(-(sourceBitmap.getWidth() - size) / 2.0F, -(sourceBitmap.getHeight() - size) / 2.0F);
                shader.setLocalMatrix(matrix);
                paint.setShader(shader);
                canvas.drawCircle(center, center, radius, paint);
                // Detaches the canvas from the bitmap once drawing is done.
                canvas.setBitmap(null);
                resultIntent.putExtra("android.intent.extra.shortcut.ICON", bitmap);
            }
        } else {
            // A plain bitmap icon is sent as is, with no circle drawn.
            bitmap = iconCompat.getBitmap();
            resultIntent.putExtra("android.intent.extra.shortcut.ICON", bitmap);
        }
        // This replaces the canceled result set in onCreate, then closes the picker.
        this.setResult(RESULT_OK, resultIntent);
        this.finish();
    }

}
