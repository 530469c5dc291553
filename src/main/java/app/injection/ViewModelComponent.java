/*
 * Abstract view-model component type exposing the class-name-to-provider map used by the view
 * model factory.
 */
package app.injection;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewModelComponent implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.android.components.ViewModelComponent, GeneratedComponent {
}
