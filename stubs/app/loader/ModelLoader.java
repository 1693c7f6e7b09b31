// Stand-in for a renamed Glide internal class (compile only).
package app.loader;

import options.LoadOptions;

public interface ModelLoader {
    LoadData buildLoadData(Object object, int i1, int i2, LoadOptions loadOptions);
    boolean handles(Object value);
}
