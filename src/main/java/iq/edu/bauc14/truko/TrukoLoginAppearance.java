/*
 * Restyles the login page once per document, and only on the login path. The script exits early if
 * its own style element id is already present, so running it again adds nothing twice. It acts
 * only when a password field exists inside a form that also holds an #email field. It then appends
 * the style element to the head and sets an aria-label on the form's password toggle only when the
 * toggle has none.
 */
package iq.edu.bauc14.truko;

/** Script injected into Truko's login page to restyle it on Android. */
final class TrukoLoginAppearance {
    // Hides the logo subtitle, enlarges the submit button and inputs, and
    // labels the password visibility toggle when it has no label yet.
    static final String SCRIPT = "(() => {\n"
            + "  if (location.pathname !== '/auth/login.php'\n"
            + "      || document.getElementById('truko-android-login')) return;\n"
            + "  const password = document.getElementById('password');\n"
            + "  if (!password || !password.form || !password.form.querySelector('#email')) return;\n"
            + "\n"
            + "  const style = document.createElement('style');\n"
            + "  style.id = 'truko-android-login';\n"
            + "  style.textContent = `\n"
            + "    .logo-subtitle { display: none !important; }\n"
            + "    .btn-submit {\n"
            + "      background: #ffac2f !important;\n"
            + "      border-color: #ffac2f !important;\n"
            + "      color: #211d1a !important;\n"
            + "      min-height: 52px;\n"
            + "    }\n"
            + "    #email, #password {\n"
            + "      min-height: 48px;\n"
            + "      font-size: 16px;\n"
            + "    }\n"
            + "  `;\n"
            + "  document.head.appendChild(style);\n"
            + "  const toggle = password.form.querySelector('.btn-toggle-pwd');\n"
            + "  if (toggle && !toggle.getAttribute('aria-label')) {\n"
            + "    toggle.setAttribute('aria-label', 'إظهار أو إخفاء كلمة المرور');\n"
            + "  }\n"
            + "})();\n";

    /**
     * The private constructor blocks instantiation, since the class only holds the SCRIPT
     * constant.
     */
    private TrukoLoginAppearance() {}
}
