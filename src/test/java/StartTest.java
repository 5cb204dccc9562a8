/*
 * JUnit tests that start the setup wizard through the Wizard driver with chosen settings, wait for
 * pages and modal dialogs, click buttons on them and check where the wizard ends up. Each test
 * keeps its driver in w, and close() disposes every open window after each test, so the next test
 * starts with none.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class StartTest {
    Wizard w;

    @After
    public void close() {
        Wizard.closeAll();
    }

    @Test
    public void startPageAndPositionFollowTheSettings() {
        w = new Wizard();
        w.at(12);
        // With wireless AP mode off and wired mode on, the wizard is expected to open at page 10
        // instead of 12 and to place its window at InitialX, InitialY.
        w = new Wizard("isWLanAPSetupMode=no", "isWiredSetupMode=yes", "InitialX=30", "InitialY=40");
        w.at(10);
        assertEquals(new Point(30, 40), Wizard.onEdt(w.wiz::getLocation));
        //-- the title page moves on to the printer search by itself
        w = new Wizard("TitleMode=yes");
        w.at(0);
        w.at(1);
    }

    @Test
    public void cancelAndClosingAskBeforeExiting() {
        w = new Wizard();
        w.at(12);
        w.press("CANCEL");
        // Resuming from the interrupt dialog must leave the wizard on the page it was on.
        w.answer(w.wiz.interruptdlg, "INTRRESUME");
        w.at(12);
        // Posted with invokeLater so that the test thread is not blocked by the modal dialog the
        // close opens and can go on to answer it.
        SwingUtilities.invokeLater(() -> w.wiz.dispatchEvent(new WindowEvent(w.wiz, WindowEvent.WINDOW_CLOSING)));
        w.answer(w.wiz.interruptdlg, "INTREXIT");
        // The driver's security manager turns the wizard's System.exit into a caught status, which
        // exit() waits for.
        assertEquals(2, w.exit());
    }

    @Test
    public void helpOpensThePagesHelpFile() throws Exception {
        Path opened = Paths.get("target/opened.txt");
        // Deleted first so that a file left by an earlier run cannot satisfy the wait below.
        Files.deleteIfExists(opened);
        w = new Wizard();
        w.at(12);
        w.press("HELP");
        Wizard.await("help opened", () -> Files.exists(opened));
        // The first line written is the path of the help file opened for page 12.
        assertEquals("help/WS27000.html", Files.readAllLines(opened).get(0));
        assertTrue(Files.exists(Paths.get("help/WS27000.html")));
    }

    @Test
    public void interfacesOfThisMachineAreListed() {
        w = new Wizard();
        NetIFListModel list = new NetIFListModel(new Object[] {"name", "address"});
        w.wiz.doNetIFReflesh(list, new JTable(list));
        boolean loopback = false;
        for (int row = 0; row < list.getRowCount(); row++)
            loopback |= "127.0.0.1".equals(list.getValueAt(row, 1));
        assertTrue(loopback);
    }

    @Test
    public void macQuitAsksBeforeExitingAndAboutShows() {
        w = new Wizard("RunningOS=Mac");
        w.at(12);
        assertNotNull(w.wiz.quitHandler);
        // Quit must open the same interrupt dialog as Cancel.
        SwingUtilities.invokeLater(w.wiz.quitHandler::handleQuit);
        w.answer(w.wiz.interruptdlg, "INTRRESUME");
        SwingUtilities.invokeLater(w.wiz.quitHandler::handleAbout);
        Wizard.await("about", () -> about() != null);
        // Fetched again on the event thread, because the window list is read there.
        JDialog about = Wizard.onEdt(StartTest::about);
        w.answer(about, "OK");
    }

    /**
     * Returns the visible About dialog among all windows, or null if none shows.
     */
    static JDialog about() {
        for (Window win : Window.getWindows())
            if (win instanceof SetupWiz.MacOSQuitHandler.AboutDialog && win.isVisible())
                return (JDialog) win;
        return null;
    }
}
