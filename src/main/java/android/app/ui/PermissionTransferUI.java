/*
 * Shows an explanation screen before asking for runtime permissions, then reports the grant back
 * to the caller. The static start method takes one of two paths. If AppUtils.hasPermission already
 * reports the permissions as held and a callback is given, it calls that callback at once.
 * Otherwise it stores the callback in a static field and launches the activity, with a
 * serializable PtVO of display options and the permission array as extras. onCreate applies the
 * PtVO options to the logo, texts and buttons. The OK button opens the permission dialog, and
 * every grant, from that dialog or from onResume, runs through one local callback that may finish
 * the screen and then forwards to the stored callback.
 */
package android.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.OpenMtaSDK.R;
import com.blankj.utilcode.util.LogUtils;
import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.AppUtils;
import com.normedex.sdk.utils.AskPermissionUtil;
import com.normedex.sdk.utils.PropertiesUtil;
import com.normedex.sdk.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionTransferUI extends BaseAppCompatActivity implements View.OnClickListener {

    private static final String TAG = PermissionTransferUI.class.getSimpleName();
    private PtVO pt;
    private TextView tvContent;
    private TextView tvOK;
    private TextView tvCancel;
    private ImageView ivLogo;
    private String[] permissions;
    /**
     * Caller's callback, held in a static field because it cannot travel in the Intent. start sets
     * it and onDestroy clears it, so a second start before the first screen closes replaces the
     * earlier callback.
     */
    public static AskPermissionUtil.DefFullCallback sCallback;
    /**
     * Wraps sCallback with this screen's toast and finish behaviour. It is built in onCreate and
     * handed to the permission dialog, so it is null before onCreate and after onDestroy.
     */
    private AskPermissionUtil.DefFullCallback defFullCallback;

    /**
     * Uses a PtVO with every option at its default, so the built-in layout and texts are shown.
     */
    public static void start(Activity activity, String[] permissions, AskPermissionUtil.DefFullCallback aCallback) {
        start(activity, new PtVO(), permissions, aCallback);
    }

    public static void start(Activity activity, PtVO pt, String[] permissions, AskPermissionUtil.DefFullCallback aCallback) {
        try {
            // When the permissions are already held and a callback exists, the callback runs with
            // the full list and no screen is shown. With a null callback the screen is launched
            // even if nothing is missing.
            if (AppUtils.hasPermission(permissions) && null != aCallback) {
                aCallback.onGranted(Arrays.asList(permissions));
            } else {
                Intent intent = new Intent(activity, PermissionTransferUI.class);
                intent.putExtra(PtVO.TAG, pt);
                intent.putExtra("permissions", permissions);
                // Stored before the launch so it is already in place when the new activity's grant
                // path runs.
                sCallback = aCallback;
                BaseUtils.startActivity(activity, intent);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringArrayExtra returns null when the extra is absent, so permissions is null if the
        // activity is started without going through start.
        permissions = getIntent().getStringArrayExtra("permissions");
        pt = (PtVO) getIntent().getSerializableExtra(PtVO.TAG);
        // A missing PtVO falls back to defaults instead of failing, so every later getter call has
        // an object to read.
        if (pt == null) {
            LogUtils.wTag(TAG, "PtVO is null...");
            pt = new PtVO();
        }
        // layoutResID defaults to 0, so any positive id replaces the built-in layout. A custom
        // layout must still contain img_logo, tv_content, tv_ok and tv_cancel, because those views
        // are looked up and used without null checks.
        if (pt.getLayoutResID() > 0) {
            setContentView(pt.getLayoutResID());
        } else {
            setContentView(R.layout.xmta_permission_transfer_ui);
        }

        this.setDisplayHomeAsUpEnabled(true);
        this.setElevation();

        ivLogo = (ImageView) findViewById(R.id.img_logo);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvOK = (TextView) findViewById(R.id.tv_ok);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvOK.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        // Each option below is applied only when it differs from its unset value. For strings that
        // means passing StringUtils.noNullStr (content only needs to be non-null). For ids,
        // gravity, visibility, typeface style and text size it means -1, for colours DEF_COLOR,
        // and for the scale type null.
        String title = pt.getTitle();
        if (StringUtils.noNullStr(title)) {
            this.setTitle(title);
        }
        String content = pt.getContent();
        if (content != null) {
            tvContent.setText(content);
        }
        String ok = pt.getOk();
        if (StringUtils.noNullStr(ok)) {
            tvOK.setText(ok);
        }
        String cancel = pt.getCancel();
        if (StringUtils.noNullStr(cancel)) {
            tvCancel.setText(cancel);
        }

        int imgLogoID = pt.getImgLogoID();
        if (imgLogoID != -1) {
            ivLogo.setImageResource(imgLogoID);
        }

        // setImageTintList exists only from API 21, so on older devices the tint option is
        // ignored. The value is a colour resource id, resolved through
        // ContextCompat.getColorStateList.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int iImageTintColor = pt.getiImageTintColor();
            if (iImageTintColor != -1) {
                ivLogo.setImageTintList(ContextCompat.getColorStateList(this, iImageTintColor));
            }
        }
        int iBgResid = pt.getiBgResID();
        if (iBgResid != -1) {
            ivLogo.setBackgroundResource(iBgResid);
        }

        int iBgColor = pt.getiBgColor();
        // Colours are full ARGB ints, so -1 (opaque white) is a valid colour and cannot serve as
        // the unset marker. DEF_COLOR is used instead, which means a caller cannot apply exactly
        // that colour.
        if (iBgColor != PtVO.DEF_COLOR) {
            ivLogo.setBackgroundColor(iBgColor);
        }

        ImageView.ScaleType scaleType = pt.getiScaleType();
        if (scaleType != null) {
            ivLogo.setScaleType(scaleType);
        }

        int iVisibility = pt.getiVisibility();
        if (iVisibility != -1) {
            ivLogo.setVisibility(iVisibility);
        }

        float cTextSize = pt.getcTextSize();
        if (cTextSize > -1) {
            // Applied in sp units, so setcTextSize(16) gives 16sp.
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, cTextSize);
        }

        int cTypeface = pt.getcTypeface();
        if (cTypeface > -1) {
            // cTypeface is a style constant such as Typeface.BOLD. It is passed with a null
            // typeface, so Android uses its default typeface in that style.
            tvContent.setTypeface(null, cTypeface);
        }

        int cTextColor = pt.getcTextColor();
        if (cTextColor != PtVO.DEF_COLOR) {
            tvContent.setTextColor(cTextColor);
        }

        int cBgColor = pt.getcBgColor();
        if (cBgColor != PtVO.DEF_COLOR) {
            tvContent.setBackgroundColor(cBgColor);
        }

        int cGravity = pt.getcGravity();
        if (cGravity != -1) {
            tvContent.setGravity(cGravity);
        }

        int cVisibility = pt.getcVisibility();
        if (cVisibility != -1) {
            tvContent.setVisibility(cVisibility);
        }

        // Single path for a grant, used both by the ask dialog and by onResume. finish() only
        // schedules destruction, so sCallback is still set when it is forwarded right after.
        defFullCallback = new AskPermissionUtil.DefFullCallback() {
            public void onGranted(List<String> granted) {
                if (pt != null && pt.isGrantedSucTip()) {
                    BaseUtils.popMyToast(R.string.ask_permission_granted_sucess_tip);
                }
                if (pt != null && pt.isFinish()) {
                    finish();
                }
                if (sCallback != null) {
                    sCallback.onGranted(granted);
                }
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecked on every resume, so a grant the user makes outside this screen, for example in
        // system settings, takes effect when they come back.
        if (AppUtils.hasPermission(permissions)) {
            if (defFullCallback != null) {
                defFullCallback.onGranted(Arrays.asList(permissions));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static reference keeps the caller's callback from outliving this screen and
        // from firing for a later request.
        sCallback = null;
        defFullCallback = null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_ok) {
            // The template comes from pt or, through StringUtils.getValue, from the default string
            // resource. ${per_list} is then replaced with the merged permission names, and a set
            // askMsg replaces the whole result.
            String msgTemplate = StringUtils.getValue(pt.getAskMsgTemplate(), getResources().getString(R.string.xmat_permission_ask_msg_template_default));
            msgTemplate = msgTemplate.replace("${per_list}", getPerValues(permissions, "、"));
            // defFullCallback is passed here, so a grant from the dialog takes the same toast,
            // finish and forward path as onResume.
            AskPermissionUtil.popPermissionTipDlg(this, pt.getAskTitle(), StringUtils.getValue(pt.getAskMsg(), msgTemplate), pt.getAskOk(), pt.getAskCancel(), permissions, defFullCallback);
        } else if (v.getId() == R.id.tv_cancel) {
            finish();
        }
    }

    /**
     * Builds the readable permission list for the ask message. Each code is looked up in the raw
     * properties resource, so the keys of perFiler are display names, and codes sharing one name
     * collapse to the last code seen.
     */
    public String getPerValues(String[] permissions, String en) {
        List<String> pers;
        if (permissions == null || permissions.length < 1) {
            return "";
        }
        // Permissions with the same display name are merged
        Map<String, String> perFiler = new HashMap<String, String>();
        for (String s : permissions) {
            perFiler.put(PropertiesUtil.getInstance().getValue(R.raw.xmta_permission_code, s), s);
        }
        pers = new ArrayList(perFiler.values());
        // pers cannot be empty here, because permissions had at least one entry. With one distinct
        // name, only the name and suffix are returned, without a granted or not-granted tag.
        if (pers.size() <= 1) {
            return PropertiesUtil.getInstance().getValue(R.raw.xmta_permission_code, pers.get(0)) + "权限";
        }
        StringBuffer sb = new StringBuffer();
        // HashMap values do not keep the input order, so the list order can vary. For example,
        // with en "、", names X and Y, and only X held, the loop yields X权限[已授权]、Y权限[未授权]、 before
        // the trim.
        for (String p : pers) {
            sb.append(PropertiesUtil.getInstance().getValue(R.raw.xmta_permission_code, p) + "权限");
            sb.append(AppUtils.hasPermission(p) ? "[已授权]" : "[未授权]");
            sb.append(en);
        }
        // The trailing separator is dropped by appending ## and then removing en followed by ##,
        // which leaves X权限[已授权]、Y权限[未授权] in the example.
        return sb.append("##").toString().replace(en + "##", "");
    }

    /**
     * Display and behaviour options for the screen, carried as a Serializable Intent extra. Each
     * setter returns this so options can be chained, e.g. new PtVO().setTitle(t).setFinish(false).
     */
    public static class PtVO implements Serializable {

        private static final long serialVersionUID = -7249788985638238765L;
        /**
         * Used as the Intent extra key. It holds the outer class's simple name, not PtVO's.
         */
        private static final String TAG = PermissionTransferUI.class.getSimpleName();
        /**
         * Marker for an unset colour. The activity compares iBgColor, cTextColor and cBgColor
         * against it before applying them.
         */
        public static final int DEF_COLOR = 0x123456;

        private String title;
        /**
         * -1 marks the int options here as unset. layoutResID uses 0 for the same purpose.
         */
        private int imgLogoID = -1;
        private int iImageTintColor = -1;
        private int iBgResID = -1;
        private int iBgColor = DEF_COLOR;
        private int iVisibility = -1;
        private ImageView.ScaleType iScaleType;
        private String content;
        private String ok;
        private String cancel;
        /**
         * Kept as a float so it can go straight to setTextSize.
         */
        private float cTextSize = -1;
        private int cTypeface = -1;
        private int cTextColor = DEF_COLOR;
        private int cBgColor = DEF_COLOR;
        private int cGravity = -1;
        private int cVisibility = -1;

        //ask
        private String askMsgTemplate;
        private String askTitle;
        private String askMsg;
        private String askOk;
        private String askCancel;

        /**
         * Both flags default to true, so by default a grant closes the screen and shows a success
         * toast.
         */
        private boolean isFinish = true;
        private int layoutResID;
        private boolean isGrantedSucTip = true;


        @Override
        public String toString() {
            return "PtVO{" + "title='" + title + '\'' + ", imgLogoID=" + imgLogoID + ", iImageTintColor=" + iImageTintColor + ", iBgID=" + iBgResID + ", iBgColor=" + iBgColor + ", iVisibility=" + iVisibility
                    + ", iScaleType=" + iScaleType + ", content='" + content + '\'' + ", ok='" + ok + '\'' + ", cancel='" + cancel + '\'' + ", cTextSize=" + cTextSize + ", cTypeface=" + cTypeface
                    + ", cTextColor=" + cTextColor + ", cBgColor=" + cBgColor + ", cGravity=" + cGravity + ", cVisibility=" + cVisibility + ", askMsgTemplate='" + askMsgTemplate + '\'' + ", askTitle='"
                    + askTitle + '\'' + ", askMsg='" + askMsg + '\'' + ", askOk='" + askOk + '\'' + ", askCancel='" + askCancel + '\'' + ", isFinish=" + isFinish + ", layoutResID=" + layoutResID
                    + ", isGrantedSucTip=" + isGrantedSucTip + '}';
        }

        public String getTitle() {
            return title;
        }

        /**
         * The text setters take Object and store whatever BaseUtils.getS returns for it.
         */
        public PtVO setTitle(Object title) {
            this.title = BaseUtils.getS(title);
            return this;
        }

        public String getContent() {
            return content;
        }

        public PtVO setContent(Object content) {
            this.content = BaseUtils.getS(content);
            return this;
        }

        public String getOk() {
            return ok;
        }

        public PtVO setOk(Object ok) {
            this.ok = BaseUtils.getS(ok);
            return this;
        }

        public String getCancel() {
            return cancel;
        }

        public PtVO setCancel(Object cancel) {
            this.cancel = BaseUtils.getS(cancel);
            return this;
        }

        public int getImgLogoID() {
            return imgLogoID;
        }

        public PtVO setImgLogoID(int imgLogoID) {
            this.imgLogoID = imgLogoID;
            return this;
        }

        public String getAskMsgTemplate() {
            return askMsgTemplate;
        }

        public PtVO setAskMsgTemplate(Object askMsgTemplate) {
            this.askMsgTemplate = BaseUtils.getS(askMsgTemplate);
            return this;
        }

        public String getAskTitle() {
            return askTitle;
        }

        public PtVO setAskTitle(Object askTitle) {
            this.askTitle = BaseUtils.getS(askTitle);
            return this;
        }

        public String getAskMsg() {
            return askMsg;
        }

        public PtVO setAskMsg(Object askMsg) {
            this.askMsg = BaseUtils.getS(askMsg);
            return this;
        }

        public String getAskOk() {
            return askOk;
        }

        public PtVO setAskOk(Object askOk) {
            this.askOk = BaseUtils.getS(askOk);
            return this;
        }

        public String getAskCancel() {
            return askCancel;
        }

        public PtVO setAskCancel(String askCancel) {
            this.askCancel = BaseUtils.getS(askCancel);
            return this;
        }

        public float getcTextSize() {
            return cTextSize;
        }

        /**
         * The int is widened to float, so fractional sizes cannot be set through this method.
         */
        public PtVO setcTextSize(int cTextSize) {
            this.cTextSize = cTextSize;
            return this;
        }

        public int getcTypeface() {
            return cTypeface;
        }

        public PtVO setcTypeface(int cTypeface) {
            this.cTypeface = cTypeface;
            return this;
        }

        public int getcTextColor() {
            return cTextColor;
        }

        public PtVO setcTextColor(int cTextColor) {
            this.cTextColor = cTextColor;
            return this;
        }

        public int getcBgColor() {
            return cBgColor;
        }

        public PtVO setcBgColor(int cBgColor) {
            this.cBgColor = cBgColor;
            return this;
        }

        public int getcGravity() {
            return cGravity;
        }

        public PtVO setcGravity(int cGravity) {
            this.cGravity = cGravity;
            return this;
        }

        public boolean isFinish() {
            return isFinish;
        }

        public PtVO setFinish(boolean finish) {
            isFinish = finish;
            return this;
        }

        public int getLayoutResID() {
            return layoutResID;
        }

        public PtVO setLayoutResID(int layoutResID) {
            this.layoutResID = layoutResID;
            return this;
        }

        public boolean isGrantedSucTip() {
            return isGrantedSucTip;
        }

        public PtVO setGrantedSucTip(boolean grantedSucTip) {
            isGrantedSucTip = grantedSucTip;
            return this;
        }

        public int getiImageTintColor() {
            return iImageTintColor;
        }

        public PtVO setiImageTintColor(int iImageTintColor) {
            this.iImageTintColor = iImageTintColor;
            return this;
        }

        public int getiBgResID() {
            return iBgResID;
        }

        public PtVO setiBgResID(int iBgResID) {
            this.iBgResID = iBgResID;
            return this;
        }

        public int getiVisibility() {
            return iVisibility;
        }

        public PtVO setiVisibility(int iVisibility) {
            this.iVisibility = iVisibility;
            return this;
        }

        public ImageView.ScaleType getiScaleType() {
            return iScaleType;
        }

        public PtVO setiScaleType(ImageView.ScaleType iScaleType) {
            this.iScaleType = iScaleType;
            return this;
        }

        public int getcVisibility() {
            return cVisibility;
        }

        public PtVO setcVisibility(int cVisibility) {
            this.cVisibility = cVisibility;
            return this;
        }

        public int getiBgColor() {
            return iBgColor;
        }

        public PtVO setiBgColor(int iBgColor) {
            this.iBgColor = iBgColor;
            return this;
        }
    }
}
