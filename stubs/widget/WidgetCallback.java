// Stand-in for an unidentified library callback type (compile only).
package widget;

public interface WidgetCallback {
}
