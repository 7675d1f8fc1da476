/*
 * A PurchaseHost variant whose content comes from its arguments bundle: a name, a colour flag and
 * a template id. When a template id is present, getTemplateInfo returns a TEMPLATE thanks message,
 * formatting the name into pro_thanks_use_template. Otherwise it defers to the superclass.
 */
package unnamed;

import android.content.res.Resources;

import com.torvino.VidTrim.R;

import java.util.Locale;

public final class TemplateProfile extends PurchaseHost {

    public TemplateProfile() {
    }

    @Override
    public ThanksMessage getTemplateInfo() {
        String templateId = this.arguments().getString("");
        // A null id means the argument is absent, and the superclass message is used instead.
        if (templateId == null) {
            return super.getTemplateInfo();
        } else {
            int messageRes = R.string.pro_thanks_use_template;
            Object[] formatArgs = new Object[]{this.getName()};
            Resources resources = this.requireContext().getResources();
            String message = resources.getString(messageRes, formatArgs);
            return new ThanksMessage(ThanksKind.TEMPLATE, templateId, message);
        }
    }

    @Override
    public int getTitleRes() {
        return this.titleRes;
    }

    @Override
    public String getTypeKey() {
        // Locale.ROOT keeps the result "template" the same on every device locale, avoiding
        // locale-specific case rules such as the Turkish dotless i.
        String typeKey = "TEMPLATE".toLowerCase(Locale.ROOT);
        return typeKey;
    }

    @Override
    public boolean isColourEnabled() {
        return this.arguments().getBoolean("colour");
    }

    @Override
    public String getName() {
        String name = this.arguments().getString("name");
        // A missing name becomes an empty string, so the formatted message never shows "null".
        if (name == null) {
            name = "";
        }

        return name;
    }

    public final int titleRes;

    {
        this.titleRes = R.string.pro_keep_vidtrim;
    }
}
