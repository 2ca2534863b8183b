// Shim: an obfuscated name of androidx.appcompat.app.AppCompatActivity; hands on to it.
package androidx.appcompat.app;

public abstract class b_2 extends AppCompatActivity {
}
