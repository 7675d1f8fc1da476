/*
 * Shows a Compose permission screen. Once the required storage or media read permissions are held,
 * it starts the activity named by the "package" and "className" extras, forwarding the incoming
 * intent's action, data, type and extras, and then finishes. Permission results are split into
 * granted and denied lists. Any grant triggers a launch attempt; a denial with permissions still
 * missing stores an ASK_AGAIN or OPEN_SETTINGS prompt in the view model's saved state; a result
 * with no denials also runs RunAfterGrant methods for the matching request code. Returning from an
 * activity result with request code 16061 retries the launch.
 */
package com.torvino.permissions;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import unnamed.RunAfterGrant;
import unnamed.ActivityContent;
import unnamed.BackgroundModifiers;
import unnamed.BaseActivity;
import unnamed.ComposableBlock;
import unnamed.ComposeBridge;
import unnamed.Named;
import unnamed.PermissionChecks;
import unnamed.PermissionsRequestProvider;
import unnamed.PermissionsViewModel;
import unnamed.RationaleState;
import unnamed.ViewModelClasses;
import unnamed.ViewModelDelegate;

public class PermissionsRequestActivity extends BaseActivity implements Named {
   public static final int DEFAULT_REQUEST_CODE;
   public final ViewModelDelegate viewModel;
   public boolean pendingRequest;
   /**
    * Requested permission names, taken from the "perms" extra; null when that extra is absent.
    */
   public String[] permissions;
   public final String name;

   /**
    * The view model delegate receives three PermissionsRequestProvider objects, told apart only by
    * their byte argument, and hands out the PermissionsViewModel through getValue.
    */
   public PermissionsRequestActivity() {
      this.name = "library_access";
      PermissionsRequestProvider factoryProducer = new PermissionsRequestProvider(this, (byte) 0);
      this.viewModel = new ViewModelDelegate(ViewModelClasses.of(PermissionsViewModel.class),
            new PermissionsRequestProvider(this, (byte) 1), factoryProducer, new PermissionsRequestProvider(this, (byte) 2));
   }

   @Override
   public final String getName() {
      return this.name;
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // launchTargetActivity checks the permissions again, so returning without them leaves this
      // screen open.
      if (requestCode == 16061) {
         this.launchTargetActivity();
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.permissions = this.getIntent().getStringArrayExtra("perms");
      ActivityContent content = new ActivityContent(this, (byte) 1);
      ComposeBridge.setContent(this, new ComposableBlock(865867734, true, content));
      View contentView = this.findViewById(android.R.id.content);
      BackgroundModifiers.apply(this, contentView);
   }

   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      this.pendingRequest = false;
      // receiver is this activity; it is also the object searched for RunAfterGrant methods below.
      Object receiver = this;
      ArrayList<String> granted = new ArrayList<>();
      ArrayList<String> denied = new ArrayList<>();

      // A grant result of 0 means granted, and any other value, such as -1, puts the permission in
      // the denied list. Both arrays are read by the same index, so grantResults must be at least
      // as long as permissions.
      for (int i = 0; i < permissions.length; ++i) {
         String perm = permissions[i];
         if (grantResults[i] == 0) {
            granted.add(perm);
         } else {
            denied.add(perm);
         }
      }

      // The launch happens only if every required storage permission is now held.
      if (!granted.isEmpty() && receiver instanceof PermissionsRequestActivity) {
         ((PermissionsRequestActivity) receiver).launchTargetActivity();
      }

      if (!denied.isEmpty() && receiver instanceof PermissionsRequestActivity) {
         PermissionsRequestActivity activity = (PermissionsRequestActivity) receiver;
         // If the required permissions are held anyway, for example when only some other
         // permission was denied, the denial is ignored and the launch is tried.
         if (!activity.hasStoragePermissions()) {
            Log.d("PermissionsActivity", "onPermissionsDenied:" + requestCode + ":" + denied.size());
            PermissionsViewModel model = (PermissionsViewModel) activity.viewModel.getValue();
            // Once a permission may no longer be asked for, the user has to go to the settings
            RationaleState prompt = RationaleState.ASK_AGAIN;
            for (String perm : denied) {
               int sdk = Build.VERSION.SDK_INT;
               boolean showRationale;
               // Below API 33, POST_NOTIFICATIONS is treated as one that cannot be asked for, so
               // denying it switches the prompt to OPEN_SETTINGS.
               if (sdk < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", perm)) {
                  showRationale = false;
               } else if (sdk >= 32) {
                  showRationale = activity.shouldShowRequestPermissionRationale(perm);
               } else if (sdk == 31) {
                  // On API 31 the package manager is asked directly
                  try {
                     PackageManager packageManager = activity.getApplication().getPackageManager();
                     // The method is found by reflection. If the lookup or the call fails, the
                     // activity's own rationale check is used instead.
                     showRationale = (Boolean) PackageManager.class
                           .getMethod("shouldShowRequestPermissionRationale", String.class)
                           .invoke(packageManager, perm);
                  } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                     showRationale = activity.shouldShowRequestPermissionRationale(perm);
                  }
               } else {
                  showRationale = activity.shouldShowRequestPermissionRationale(perm);
               }

               // The first permission without a rationale decides the result. For example, if A
               // and B are denied and A may be asked again but B may not, the prompt becomes
               // OPEN_SETTINGS.
               if (!showRationale) {
                  prompt = RationaleState.OPEN_SETTINGS;
                  break;
               }
            }
            // Written on every denial that leaves permissions missing, replacing any earlier
            // prompt value.
            model.savedState.set("prompt", prompt);
         } else {
            activity.launchTargetActivity();
         }
      }

      // RunAfterGrant methods run only when nothing was denied in this result.
      if (!granted.isEmpty() && denied.isEmpty()) {
         Class clazz = receiver.getClass();
         boolean generated;
         // A generated subclass is recognised by a simple name ending in an underscore and by
         // implementing HasViews. That interface is looked up by name, so the call works when the
         // library is absent.
         if (receiver.getClass().getSimpleName().endsWith("_")) {
            try {
               generated = Class.forName("org.androidannotations.api.view.HasViews").isInstance(receiver);
            } catch (ClassNotFoundException e) {
               generated = false;
            }
         } else {
            generated = false;
         }

         // Generated AndroidAnnotations subclasses carry the annotated methods in their superclass
         if (generated) {
            clazz = clazz.getSuperclass();
         }

         // Walks up to the top of the class chain, so annotated methods in every superclass run
         // too. Several methods with the same request code all run.
         for (; clazz != null; clazz = clazz.getSuperclass()) {
            for (Method method : clazz.getDeclaredMethods()) {
               RunAfterGrant ann = method.getAnnotation(RunAfterGrant.class);
               if (ann != null && ann.value() == requestCode) {
                  if (method.getParameterTypes().length > 0) {
                     throw new RuntimeException("Cannot execute method " + method.getName()
                           + " because it is non-void method and/or has input parameters.");
                  }

                  try {
                     if (!method.isAccessible()) {
                        method.setAccessible(true);
                     }
                     // Invocation errors are logged, not rethrown, so one failing method does not
                     // stop the rest.
                     method.invoke(receiver);
                  } catch (IllegalAccessException e) {
                     Log.e("EasyPermissions", "runDefaultMethod:IllegalAccessException", e);
                  } catch (InvocationTargetException e) {
                     Log.e("EasyPermissions", "runDefaultMethod:InvocationTargetException", e);
                  }
               }
            }
         }
      }

   }

   @Override
   public final void onResume() {
      super.onResume();
      // Cleared on resume as well as on each permission result.
      this.pendingRequest = false;
   }

   /**
    * The first permission whose check is not 0 (granted) makes the result false; only a fully
    * granted set for the current API level gives true.
    */
   public final boolean hasStoragePermissions() {
      String[] required;
      if (Build.VERSION.SDK_INT >= 33) {
         required = new String[]{"android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES"};
      } else if (Build.VERSION.SDK_INT >= 29) {
         required = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
      } else {
         required = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
      }

      for (String perm : required) {
         if (PermissionChecks.checkSelfPermission(this, perm) != 0) {
            return false;
         }
      }

      return true;
   }

   /**
    * Calls after finish() do nothing because isFinishing is then true, so the target is started at
    * most once even if several callbacks call this.
    */
   public final void launchTargetActivity() {
      if (!this.isFinishing() && this.hasStoragePermissions()) {
         Intent intent = this.getIntent();
         Intent targetIntent = new Intent();
         String targetPackage = intent.getStringExtra("package");
         String targetClass = intent.getStringExtra("className");
         targetIntent.setClassName(targetPackage, targetClass);
         targetIntent.setAction(intent.getAction());
         targetIntent.setDataAndType(intent.getData(), intent.getType());
         // putExtras copies every incoming extra, including "perms", "package" and "className",
         // into the forwarded intent.
         targetIntent.putExtras(intent);
         targetIntent.putExtra("fromPermissionsRequestActivity", true);
         this.startActivity(targetIntent);
         this.finish();
      }

   }

   static {
      DEFAULT_REQUEST_CODE = 0;
   }
}
