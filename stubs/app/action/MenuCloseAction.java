// Stand-in for a renamed appcompat internal class (compile only).
package app.action;

public class MenuCloseAction {
    public void execute() {
    }
}
