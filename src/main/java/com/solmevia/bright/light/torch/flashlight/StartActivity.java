/*
 * Main torch screen. onCreate sets up a full-screen window, the SwitchButton and the lock image,
 * then opens the camera, after a runtime permission request on Android 6.0 and later; openCamera
 * hands the switch a ModeChangeListener and fires the initial on mode. Mode changes post
 * TorchOnRunnable, SosBlinkRunnable or CameraReopenRunnable to one shared handler, and these
 * helpers read and write the package-visible camera, cameraParams, blinkCount, handler and
 * prefsEditor fields directly. Tapping the lock image locks the screen through device admin,
 * asking for admin rights first when needed. onResume uses flags in the "evaluation" preferences
 * to decide whether to show the first-run hint and the rating dialog.
 */
package com.solmevia.bright.light.torch.flashlight;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.selsatec.client.SelsaTec;

/**
 * flash torch
 * 
 */
public class StartActivity extends Activity implements View.OnTouchListener, SwitchButton.OnChangedListener {

    private final static String LAUNCH_FROM_KEY = "from";
    /**
     * The default is true, meaning the hint and the rating dialog may appear on resume. Locking,
     * back and menu set it to true; home and dismissing the hint set it to false.
     */
    final static String IS_FIRST_SHOW_HINT = "isFirstIn";
    /**
     * Defaults to false; the first qualifying onResume sets it, so the rating dialog waits until a
     * later resume.
     */
    private final static String IS_FIRST_OPEN_APP = "isFirst";
    /**
     * Defaults to true and is cleared by EvaluationDoneListener once the dialog is submitted.
     */
    final static String IS_ENABLE_EVALUATION = "isEvaluation";
    private final static String APP_NAME = "Super Flashlight";

    /**
     * Request code for the device-admin prompt, checked by both this activity's and
     * KeyLockActivity's onActivityResult.
     */
    static final int REQUEST_PERMISSION_WHEN_LOCK = 9999;

    private final int REQUEST_CAMERA_PERMISSION = 1;

    private SharedPreferences prefs;

    /**
     * 开关按钮
     */
    private ImageView lightImage;
    /**
     * Assigned in onCreate and set to null in onDestroy after its bitmaps are recycled.
     */
    private SwitchButton powerSwitch = null;

    private ImageView toggleImage; // click to lock screen

    /**
     * Toggled by touches on lightImage; it only changes that image and whether switch presses
     * vibrate, never the camera.
     */
    private boolean lightOn = true;

    /**
     * Editor for the "evaluation" preferences, also used by HideIntroListener and
     * EvaluationDoneListener; every write here is followed by apply.
     */
    SharedPreferences.Editor prefsEditor;
    /**
     * Both handles are built by initAdmin, which onResume and lockScreen call, and are null until
     * then.
     */
    private DevicePolicyManager policyManager;
    private ComponentName adminComponent;

    /**
     * Shown or hidden by onResume and hidden by HideIntroListener.
     */
    View hintView;

    /**
     * If either the camera or the flashlight permission is missing, it asks for permissions and
     * leaves opening the camera to onRequestPermissionsResult; otherwise it opens the camera right
     * away.
     */
    private void requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.FLASHLIGHT)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(
                    StartActivity.this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_CAMERA_PERMISSION);
        } else {
            openCamera();
        }
    }


    /**
     * camera
     */
    Camera camera;
    /**
     * Scratch copy of the camera parameters, refetched by each torch runnable before it changes
     * the flash mode.
     */
    Camera.Parameters cameraParams;
    /**
     * Called from onDestroy; it does nothing when no camera is held.
     */
    private void releaseCamera(){
        if(camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Releases any held camera before opening a new one. The mode listener is attached only after
     * Camera.open succeeds, and dispatchMode then posts the torch-on runnable, so the torch lights
     * at start. If open throws, the switch gets no mode listener, and moving it leaves the light
     * alone until a later openCamera succeeds.
     */
    private void openCamera(){
        try {
            if (camera != null) {
                camera.release();
                camera = null;
            }
            camera = Camera.open();

            powerSwitch.setModeListener(modeListener);
            powerSwitch.dispatchMode();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void vibrate2() {
        Vibrator vib = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        // Pattern {0, 100} means no delay, then 100 ms of vibration; a repeat index of -1 plays it
        // once.
        vib.vibrate(new long[]{0, 100}, -1);
    }

    /**
     * Used after an approved admin prompt; unlike lockScreen it never asks for admin again, so if
     * admin is still inactive it does nothing.
     */
    private void lockNow() {
        if (policyManager.isAdminActive(adminComponent)) {
            prefsEditor.putBoolean(IS_FIRST_SHOW_HINT, true);
            prefsEditor.apply();
            policyManager.lockNow();
            finish();
        }
    }

    /**
     * 锁屏
     */
    final void lockScreen() {
        // Reached from ToggleClickListener. Before locking it sets the hint flag so the hint can
        // show on the next resume, then finishes. When the policy handles are missing, it builds
        // them and tries again.
        if (policyManager != null && adminComponent != null) {
            if (policyManager.isAdminActive(adminComponent)) {
                prefsEditor.putBoolean(IS_FIRST_SHOW_HINT, true);
                prefsEditor.apply();
                policyManager.lockNow();

                finish();
            } else {
                requestAdminPermission();
            }
        }else {
            initAdmin();
            lockScreen();
        }
    }
    private void initAdmin(){
        policyManager = (DevicePolicyManager) getSystemService(DEVICE_POLICY_SERVICE);
        adminComponent = new ComponentName(this, KeyLockReceiver.class);
    }

    private void createShortcut(){
        // Builds a launcher install-shortcut broadcast whose icon starts the custom action with
        // LAUNCH_FROM_KEY set; "duplicate" false asks the launcher not to add a second copy.
        Intent sender = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");  
        sender.putExtra("duplicate", false);  
        sender.putExtra(Intent.EXTRA_SHORTCUT_NAME,getString(R.string.app_name)); 

        Intent.ShortcutIconResource iconResource = Intent.ShortcutIconResource.fromContext(this, R.drawable.icon);  
        sender.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);
        Intent shortcutIntent = new Intent("com.super.bright.light.torch.flashlight.main");  
        shortcutIntent.putExtra(LAUNCH_FROM_KEY, true);  
        sender.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);  
        // Not sent when the activity was started by ACTION_CREATE_SHORTCUT.
        if(!this.getIntent().getAction().equals(Intent.ACTION_CREATE_SHORTCUT)){  
            sendBroadcast(sender);  
        }   
    }

    /**
     * Opens the system prompt to make KeyLockReceiver a device admin; the result comes back to
     * onActivityResult under REQUEST_PERMISSION_WHEN_LOCK.
     */
    public void requestAdminPermission() {
        Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, adminComponent);
        intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, getString(R.string.lock_screen_request));//提示用户该请求的意义
        startActivityForResult(intent, REQUEST_PERMISSION_WHEN_LOCK);
    }
 
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == REQUEST_PERMISSION_WHEN_LOCK && resultCode == RESULT_OK) {
            // Only an approved admin request continues; if the handles are missing, they are built
            // first so lockNow can use them.
            if (policyManager != null && adminComponent != null) {
                lockNow();
            } else {
                initAdmin();
                lockNow();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        					 WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Window features must be requested before setContentView, which is why window setup comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        SelsaTec.onCreate(this, new SelsaTec.Builder());

        // Same file name as in KeyLockActivity, so both activities see the same hint flag.
        prefs = getSharedPreferences("evaluation", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        setContentView(R.layout.layout_main);
        
        lightImage = (ImageView) findViewById(R.id.myImageButton);
        powerSwitch = (SwitchButton) findViewById(R.id.powerImager);
        toggleImage = (ImageView) findViewById(R.id.toggle_imager);

        hintView = findViewById(R.id.hint_root);

        // Starts as flash_on to match the initial true value of lightOn.
        lightImage.setImageResource(R.drawable.flash_on);
        lightImage.setOnTouchListener(this);
        //设置开关状态
        powerSwitch.setChecked(true);
        //设置开关监听事件
        powerSwitch.setOnChangedListener(this);

        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        int w_screen = wm.getDefaultDisplay().getWidth();
        int h_screen = wm.getDefaultDisplay().getHeight();
        Bitmap bmp1 = BitmapFactory.decodeResource(getResources(),R.drawable.bottombar);

        // Positions come from the screen size and the unscaled bottombar bitmap. For example, a
        // 1920-pixel-high screen and a 400-pixel-high bitmap put the switch at y = 960 - 100 =
        // 860; a 1080 width and a 200-pixel bitmap width put the light image at x = 540 + 100 =
        // 640.
        final int power_switch_pos_y = h_screen/2-bmp1.getHeight()/4;

        final int light_switch_pos_y = h_screen/2+bmp1.getHeight()/2;
        final int light_switch_pos_x = w_screen/2+bmp1.getWidth()/2;

        powerSwitch.setY(power_switch_pos_y);
        
        lightImage.setX(light_switch_pos_x);
        lightImage.setY(light_switch_pos_y);

        toggleImage.setOnClickListener(toggleClickListener);

        createShortcut();

        // Runtime permissions exist only from API 23; earlier versions open the camera directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 6.0
            requestCameraPermission();
        } else {
            openCamera();
        }
    }
    
    /**
     * Created during field initialisation on the activity's thread, so every torch runnable runs
     * there, one at a time.
     */
    Handler handler = new Handler();

    private View.OnClickListener toggleClickListener = new ToggleClickListener(this);

    private SwitchButton.ModeListener modeListener = new ModeChangeListener(this);

    Runnable torchOnRunnable = new TorchOnRunnable(this);

    /**
     * Starts at -1 so the first SOS step uses index 0; nothing resets it, so a later SOS run
     * continues the pattern from where it stopped.
     */
    int blinkCount = -1;
    /**
     * Delays in milliseconds between SOS toggles; the 18 entries are indexed by blinkCount % 18.
     */
    int[] sosPattern = new int[] {300,300,300,300,300,900,900,300,900,300,900,900,300,300,300,300,300,2100};
    Runnable sosRunnable = new SosBlinkRunnable(this);

    Runnable cameraReopenRunnable = new CameraReopenRunnable(this);

    @Override
    protected void onDestroy() {

        super.onDestroy();

        // Releases the camera, ends the ad client, then recycles the switch bitmaps and drops the
        // reference to the switch.
        releaseCamera();
        SelsaTec.onDestroy();

        //recycle
        if (powerSwitch != null) {
            powerSwitch.recycleBitmaps();
            powerSwitch = null;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Back, menu and home are reported as consumed, so back does not run the default finish
    	// here; instead it shows an ad and calls onQuit. The hint flag becomes true for back and
    	// menu and false for home.
    	boolean consumed = true;  
     
    	if(keyCode == KeyEvent.KEYCODE_BACK) {
            SelsaTec.showFullAd("pause");
            SelsaTec.onQuit();

            prefsEditor.putBoolean(IS_FIRST_SHOW_HINT, true);
            prefsEditor.apply();
            
    	}else if(keyCode == KeyEvent.KEYCODE_MENU) {
            prefsEditor.putBoolean(IS_FIRST_SHOW_HINT, true);
            prefsEditor.apply();
    	}else if(keyCode == KeyEvent.KEYCODE_HOME) {
            prefsEditor.putBoolean(IS_FIRST_SHOW_HINT, false);
            prefsEditor.apply();

    	} else {  
    		consumed = super.onKeyDown(keyCode, event);  
    	}  
    	return consumed;
    }


	@Override
	protected void onPause() {
		super.onPause();
		
		SelsaTec.onPause();
	}


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // an interrupted request delivers no results
        if (grantResults.length > 0) {
            // Only the first result, the camera permission as ordered in the request, decides
            // whether the camera opens.
            int result = grantResults[0];
            if (result == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            }
        }
    }

	@Override
	protected void onResume() {
		super.onResume();
        // The admin handles are rebuilt on every resume so the checks below and lockScreen can use
        // them.
        initAdmin();

        boolean isFirstIn = prefs.getBoolean(IS_FIRST_SHOW_HINT, true);

        // The hint is reconsidered only while the flag is true, and it is visible only if admin is
        // not yet active; otherwise it keeps its last visibility.
        if (isFirstIn && policyManager != null && adminComponent != null) {
            if (policyManager.isAdminActive(adminComponent)) {
                hintView.setVisibility(View.GONE);
            } else {
                hintView.setVisibility(View.VISIBLE);
            }
        }
        hintView.setOnClickListener(new HideIntroListener(this));

		// With both flags at their default true, the first resume only marks IS_FIRST_OPEN_APP;
		// each later resume shows the rating dialog until it is submitted.
		if (isFirstIn && prefs.getBoolean(IS_ENABLE_EVALUATION, true)) {
            boolean isFirstOpenApp = prefs.getBoolean(IS_FIRST_OPEN_APP, false);
            if (!isFirstOpenApp){
                prefsEditor.putBoolean(IS_FIRST_OPEN_APP, true);
                prefsEditor.apply();
            }else{
                new ivy.evaluation.favorable_comment.FavorableCommentDialog(this).show(APP_NAME, new EvaluationDoneListener(this));
            }
        }

		SelsaTec.onResume(this);
        SelsaTec.showBanner(2);
	}


	@Override
	protected void onStop() {
		super.onStop();

	}


	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only ACTION_DOWN flips the state, and it vibrates only when turning back on; returning
		// true keeps receiving the rest of the gesture.
		switch(event.getAction()){
			case MotionEvent.ACTION_DOWN:
				if(lightOn){
					lightImage.setImageResource(R.drawable.flash_off);
					lightOn = false;			
				}else{
					lightImage.setImageResource(R.drawable.flash_on);
					vibrate2();
					lightOn = true;			
				}
				break;
		}
		return true;
	}
	

	
	/*
	 * 自定义的开关监听事件
	 */
	@Override
	public void onCheckedChanged(SwitchButton switchButton, boolean checkState) {
        // vibrate. turn off don't need
        // one vibrate.
        if (lightOn) {
            // SwitchButton calls this on each knob press and after each drag release, so a drag
            // normally vibrates twice while lightOn is true; checkState is ignored.
            vibrate2();
        }

	}
}
