/*
 * Adds Hilt's component marker to the ViewModel factories entry point.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import lifecycle.ViewModelFactory;

public abstract class BaseViewModelOwner implements ViewModelFactory.FactoriesEntryPoint,
        GeneratedComponent {
}
