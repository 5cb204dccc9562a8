import java.awt.AWTEvent;
import java.awt.AWTException;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Drives the wizard as its start creates it: clicks go to the event thread, keys (keys()) go through the
 * X server with java.awt.Robot, the test waits for pages and dialogs. System.exit is caught and its status kept.
 */
class Wizard {
    static volatile Integer exitStatus;
    static final List<Throwable> errors = new ArrayList<Throwable>();
    static final Robot robot;
    static final AtomicInteger keysReleased = new AtomicInteger();

    static class ExitTrap extends SecurityException {
    }

    static {
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission perm) {
            }

            //-- only the wizard's exit is caught
            public void checkExit(int status) {
                for (StackTraceElement e : new Throwable().getStackTrace()) {
                    if (e.getClassName().equals("SetupWiz")) {
                        exitStatus = status;
                        throw new ExitTrap();
                    }
                }
            }
        });
        try {
            robot = new Robot();
        } catch (AWTException e) {
            throw new ExceptionInInitializerError(e);
        }
        Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
            if (e.getID() == KeyEvent.KEY_RELEASED)
                keysReleased.incrementAndGet();
        }, AWTEvent.KEY_EVENT_MASK);
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            if (!(e instanceof ExitTrap)) {
                e.printStackTrace();
                errors.add(e);
            }
        });
    }

    SetupWiz wiz;

    Wizard(String... args) {
        closeAll();
        exitStatus = null;
        errors.clear();
        SetupWizard.debugLevel = 0;
        SetupWizard.dummyConnect = false;
        SetupWizard.dummySequence = false;
        SetupWizard.exitstatus = 0;
        SetupWizard.securityRoute = 0;
        //-- searches stay on this machine and short; the test's own arguments come after and win
        String[] defaults = {"SNMPSearchAddress=127.0.0.1", "SNMPPort=16999", "WaitSetupConnect=300",
            "SNMPResponseTimeOut=300", "SNMPRetryCount=0", "SNMPWaitTime=100", "SNMPWaitConnectMax=2"};
        String[] all = Arrays.copyOf(defaults, defaults.length + args.length);
        System.arraycopy(args, 0, all, defaults.length, args.length);
        wiz = new SetupWiz(all);
    }

    static void closeAll() {
        onEdt(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
            return null;
        });
    }

    //-- runs on the event thread and returns the result (the modal loops still serve it)
    static <T> T onEdt(Callable<T> call) {
        AtomicReference<T> result = new AtomicReference<T>();
        try {
            SwingUtilities.invokeAndWait(() -> {
                try {
                    result.set(call.call());
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return result.get();
    }

    static void await(String what, Callable<Boolean> cond) {
        long end = System.currentTimeMillis() + 15000;
        while (!onEdt(cond)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
            }
        }
    }

    //-- a click as a person makes it; returns at once (a modal dialog may open)
    static void click(AbstractButton button) {
        if (button != null)
            SwingUtilities.invokeLater(button::doClick);
    }

    //-- ticks a check box or radio button that is not yet ticked
    static void tick(AbstractButton box) {
        if (box != null && !onEdt(box::isSelected))
            click(box);
    }

    //-- text typed into a field (its listeners see it as typed)
    static void type(JTextComponent field, String text) {
        onEdt(() -> {
            field.setText(text);
            return null;
        });
    }

    //-- a click into the field, Ctrl+A and the text typed, as the keyboard sends them: each key goes to whatever
    //-- holds the keyboard focus by then
    static void keys(JTextComponent field, String text) {
        Point at = onEdt(() -> {
            Point p = field.getLocationOnScreen();
            p.translate(field.getWidth() / 2, field.getHeight() / 2);
            return p;
        });
        robot.mouseMove(at.x, at.y);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        await("focus in the field", field::isFocusOwner);
        stroke(KeyEvent.VK_CONTROL, KeyEvent.VK_A);
        for (char c : text.toCharArray())
            stroke(KeyEvent.getExtendedKeyCodeForChar(c));
    }

    //-- presses the keys in turn, lets them go in reverse and waits until the focus owner has had them
    static void stroke(int... keys) {
        int done = keysReleased.get() + keys.length;
        for (int key : keys)
            robot.keyPress(key);
        for (int i = keys.length - 1; i >= 0; i--)
            robot.keyRelease(keys[i]);
        await("keys let go", () -> keysReleased.get() >= done);
    }

    //-- an item chosen in a combo box
    static void pick(JComboBox<?> box, Object item) {
        onEdt(() -> {
            box.setSelectedItem(item);
            return null;
        });
    }

    static List<Object> items(JComboBox<?> box) {
        return onEdt(() -> {
            List<Object> items = new ArrayList<Object>();
            for (int i = 0; i < box.getItemCount(); i++)
                items.add(box.getItemAt(i));
            return items;
        });
    }

    //-- the first cells of a table's rows
    static List<Object> names(JTable table) {
        return onEdt(() -> {
            List<Object> names = new ArrayList<Object>();
            for (int row = 0; row < table.getRowCount(); row++)
                names.add(table.getValueAt(row, 0));
            return names;
        });
    }

    static AbstractButton button(Container c, String command) {
        for (Component child : c.getComponents()) {
            if (child instanceof AbstractButton && command.equals(((AbstractButton) child).getActionCommand())) {
                return (AbstractButton) child;
            }
            if (child instanceof Container) {
                AbstractButton found = button((Container) child, command);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    Panel page() {
        return wiz.contents[wiz.currentpage];
    }

    //-- clicks the command's button on the page shown
    void press(String command) {
        click(onEdt(() -> button(page(), command)));
    }

    //-- clicks the command's button on a dialog once it shows
    void answer(JDialog dlg, String command) {
        showing(dlg);
        click(onEdt(() -> button(dlg.getContentPane(), command)));
        await("dialog closed", () -> !dlg.isVisible());
    }

    void showing(JDialog dlg) {
        await("dialog " + dlg.getTitle(), dlg::isVisible);
    }

    void at(int page) {
        await("page " + page + " (at " + wiz.currentpage + ", modal open: " + anyModal() + ")", () -> wiz.currentpage == page && page().isShowing() && !anyModal());
    }

    static boolean anyModal() {
        for (Window w : Window.getWindows()) {
            if (w instanceof JDialog && ((JDialog) w).isModal() && w.isVisible()) {
                return true;
            }
        }
        return false;
    }

    //-- pages 12 and 13 (confirmed) on to the printer search of page 1
    void toPrinterList() {
        at(12);
        press("NEXT");
        at(13);
        tick(page().p28jCheckBox1);
        press("NEXT");
    }

    //-- selects the row whose first cell is name, once listed (and the search over), and presses Next
    void choose(JTable table, String name) {
        await("row " + name, () -> {
            if (anyModal())
                return false;
            for (int row = 0; row < table.getRowCount(); row++) {
                if (name.equals(table.getValueAt(row, 0))) {
                    table.setRowSelectionInterval(row, row);
                    return true;
                }
            }
            return false;
        });
        press("NEXT");
    }

    int exit() {
        await("exit", () -> exitStatus != null);
        return exitStatus;
    }
}
