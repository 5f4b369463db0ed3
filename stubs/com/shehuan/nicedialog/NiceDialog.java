// Stand-in for NiceDialog (com.shehuan.nicedialog). NiceDialog 1.2.0 is a support-library build that
// Maven Central does not serve for androidx. It shows the given layout and calls the
// ViewConvertListener to fill it in; see BaseNiceDialog for the window settings.
package com.shehuan.nicedialog;

public class NiceDialog extends BaseNiceDialog {

    private int layoutId;
    private ViewConvertListener convertListener;

    public static NiceDialog init() {
        return new NiceDialog();
    }

    @Override
    public int intLayoutId() {
        return layoutId;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        if (convertListener != null) {
            convertListener.convertView(holder, dialog);
        }
    }

    public NiceDialog setTheme(int theme) {
        this.theme = theme;
        return this;
    }

    public NiceDialog setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public NiceDialog setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }
}
