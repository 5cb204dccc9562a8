import javax.swing.JDialog;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import uk.co.westhawk.snmp.stack.AsnNull;
import uk.co.westhawk.snmp.stack.varbind;

/**
 * Sends the changes made with Printer.set to the printer, one SNMP SET per value
 */
public class Submit {
    JDialog dlg;
    JProgressBar bar;
    int resTimeout, resRetry;
    volatile int status = 0;
    Thread worker;

    Submit(JDialog dlg, JProgressBar bar) {
        this.dlg = dlg;
        this.bar = bar;
    }

    public void SetResTimeout(int ms) {
        resTimeout = ms;
    }

    public void SetResRetry(int count) {
        resRetry = count;
    }

    //-- 0 all taken, 1 the printer refused one, 2 no answer
    public int getStatus() {
        return status;
    }

    //-- runs in its own thread and hides dlg at the end; the changes taken leave the list
    public void StartSubmit(SetupWiz parent, Printer p) {
        status = 0;
        bar.setValue(0);
        worker = new Thread(() -> {
            try {
                int[] intervals = Printer.tries(resTimeout, resRetry + 1);
                int total = p.changes.size();
                while (!p.changes.isEmpty()) {
                    varbind v = p.changes.get(0);
                    if (!SetupWizard.dummyConnect && !(v.getValue() instanceof AsnNull)) {
                        status = p.request(v.getOid().toString(), v.getValue(), intervals);
                        if (status != Printer.ANSWERED) {
                            return;
                        }
                    }
                    p.changes.remove(0);
                    int value = 100 * (total - p.changes.size()) / total;
                    SwingUtilities.invokeLater(() -> bar.setValue(value));
                }
            } catch (RuntimeException e) {
                status = Printer.NOANSWER;
            } finally {
                SwingUtilities.invokeLater(() -> dlg.setVisible(false));
            }
        });
        worker.start();
    }
}
