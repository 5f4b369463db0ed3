// Stand-in for JVerification's JVerifyUIConfig (cn.jiguang.verifysdk.api). The JVerification SDK is
// not served by Maven Central. It styles the carrier's authorisation page, which the stand-in never
// shows, so the builder's setters only store their values.
package cn.jiguang.verifysdk.api;

import java.util.HashMap;
import java.util.Map;

public class JVerifyUIConfig {

    private final Map<String, Object> values;

    private JVerifyUIConfig(Map<String, Object> values) {
        this.values = values;
    }

    public static class Builder {

        private final Map<String, Object> values = new HashMap<>();

        private Builder put(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public Builder setAuthBGImgPath(String path) { return put("authBGImgPath", path); }

        public Builder setNavColor(int color) { return put("navColor", color); }

        public Builder setNavText(String text) { return put("navText", text); }

        public Builder setNavTextColor(int color) { return put("navTextColor", color); }

        public Builder setNavReturnBtnHidden(boolean hidden) { return put("navReturnBtnHidden", hidden); }

        public Builder setLogoWidth(int width) { return put("logoWidth", width); }

        public Builder setLogoHeight(int height) { return put("logoHeight", height); }

        public Builder setLogoHidden(boolean hidden) { return put("logoHidden", hidden); }

        public Builder setNumberColor(int color) { return put("numberColor", color); }

        public Builder setLogBtnText(String text) { return put("logBtnText", text); }

        public Builder setLogBtnTextColor(int color) { return put("logBtnTextColor", color); }

        public Builder setAppPrivacyColor(int baseColor, int clauseColor) {
            put("appPrivacyBaseColor", baseColor);
            return put("appPrivacyClauseColor", clauseColor);
        }

        public Builder setSloganTextColor(int color) { return put("sloganTextColor", color); }

        public Builder setLogoOffsetY(int y) { return put("logoOffsetY", y); }

        public Builder setNumFieldOffsetY(int y) { return put("numFieldOffsetY", y); }

        public Builder setSloganOffsetY(int y) { return put("sloganOffsetY", y); }

        public Builder setLogBtnOffsetY(int y) { return put("logBtnOffsetY", y); }

        public Builder setNumberSize(int size) { return put("numberSize", size); }

        public Builder setPrivacyState(boolean checked) { return put("privacyState", checked); }

        public Builder setNavTransparent(boolean transparent) { return put("navTransparent", transparent); }

        public Builder setPrivacyOffsetY(int y) { return put("privacyOffsetY", y); }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(new HashMap<>(values));
        }
    }
}
