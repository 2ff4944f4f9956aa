package fileprovider;

import androidx.core.content.FileProvider;

/** The app's file providers' parent: AndroidX's FileProvider, configured by each one's path xml. */
public class BaseFileProvider extends FileProvider {
}
