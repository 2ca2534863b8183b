/*
 * Abstract AppCompatActivity subclass with no members of its own, for activities to extend.
 */
package ui.activity;

public abstract class BaseActivity extends androidx.appcompat.app.AppCompatActivity {

}
