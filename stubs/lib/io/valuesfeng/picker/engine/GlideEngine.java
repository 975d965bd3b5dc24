// Stand-in for the image picker's GlideEngine: the picker's thumbnail loader, which the system
// picker used here does not need.
package io.valuesfeng.picker.engine;

public class GlideEngine {
}
