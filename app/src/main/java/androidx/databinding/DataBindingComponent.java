/*
 * Written by the project in place of the data-binding compiler, which generates this interface
 * for each app. The app's layouts use no instance binding adapters, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
