/*
 * Drives the wizard in DebugMode=sequence with Next from page 0 to page 15, with Back down to page
 * 1, and forward again to finish. On every page it checks that no label, button or read-only text
 * still shows a catalogue id. The test fails on a wrong exit status or on any error Wizard
 * collected.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Test;

public class DebugSequenceTest {
    Wizard w;

    @After
    public void close() {
        Wizard.closeAll();
    }

    //-- a text still showing its catalogue id means the catalogue lacks it
    static void assertTexts(Container c) {
        for (Component child : c.getComponents()) {
            // Each component yields one text: labels and buttons give their caption, read-only
            // text components their content, and anything else an empty string that can never
            // match.
            String text = child instanceof JLabel ? ((JLabel) child).getText()
                    : child instanceof AbstractButton ? ((AbstractButton) child).getText()
                    : child instanceof JTextComponent && !((JTextComponent) child).isEditable() ? ((JTextComponent) child).getText() : "";
            // matches needs the whole text to be WS and digits, so a caption that only contains
            // such an id passes.
            assertTrue("text missing: " + text, text == null || !text.matches("WS\\d+"));
            if (child instanceof Container)
                assertTexts((Container) child);
        }
    }

    //-- Next from page 0 to page 15, choosing the listed printer and network and ticking each confirmation
    void forwardTo15() {
        // Pages in the order the fixed sequence shows them, not in number order; before each Next,
        // w.at checks that the listed page is the one showing.
        int[] order = {0, 10, 12, 13, 1, 2, 3, 4, 5, 6, 7, 8, 9, 16, 17, 11, 14};
        for (int page : order) {
            w.at(page);
            Panel p = w.page();
            assertTexts(p);
            // Pages 1 and 4 hold the printer and network tables: the test waits for their single
            // row and selects it on the EDT before Next.
            if (page == 1 || page == 4) {
                JTable t = page == 1 ? p.p03jTable1 : p.p07jTable1;
                Wizard.await("a row", () -> t.getRowCount() == 1);
                Wizard.onEdt(() -> {
                    t.setRowSelectionInterval(0, 0);
                    return null;
                });
            }
            // null is passed on pages that have nothing to tick.
            Wizard.tick(page == 13 ? p.p28jCheckBox1 : page == 14 ? p.p29jCheckBox1 : page == 16 ? p.p05jRadioButton1 : null);
            w.press("NEXT");
            if (page == 4)
                w.answer(w.wiz.secattentdlg, "SECATTCAN");
        }
        w.at(15);
    }

    @Test
    public void nextAndBackReachEveryPageAndNextOnPage15Finishes() {
        w = new Wizard("DebugMode=sequence");
        forwardTo15();
        // Going back visits the pages in falling number order, 15 to 1, unlike the forward order.
        for (int page = 15; page > 0; page--) {
            w.at(page);
            w.press("BACK");
        }
        forwardTo15();
        Wizard.tick(w.page().p09jCheckBox2);
        w.press("NEXT");
        // Status 1 is the finished exit.
        assertEquals(1, w.exit());
        assertTrue(Wizard.errors.isEmpty());
    }
}
