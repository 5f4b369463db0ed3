// Stand-in for NiceDialog's ViewConvertListener (com.shehuan.nicedialog), not served by Maven
// Central for androidx. The app's dialogs subclass it anonymously to fill in their layout.
package com.shehuan.nicedialog;

public abstract class ViewConvertListener {

    protected abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
