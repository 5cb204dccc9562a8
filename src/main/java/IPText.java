/*
 * Edits an IPv4 address as four 40-pixel text fields placed 50 pixels apart with dots between
 * them, each guarded by a NumberFilter that rejects any edit whose result isn't up to three digits
 * worth at most 255. Every insert or removal in a field goes through typed, which forwards an
 * ActionEvent to parent.sinario only while the panel is enabled; setText and clear fire the same
 * document events. getText and setText convert between the fields and one dotted string.
 */
import java.awt.event.ActionEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.DocumentFilter;

//-- four number fields (0-255) for one IPv4 address; typing reports "STATIC" to the sequence
class IPText extends JPanel implements DocumentListener {
    SetupWiz parent;
    private final JTextField[] part = new JTextField[4];

    IPText(SetupWiz parent) {
        this.parent = parent;
        setLayout(null);
        setOpaque(false);
        for (int i = 0; i < 4; i++) {
            part[i] = new JTextField();
            part[i].setHorizontalAlignment(JTextField.CENTER);
            part[i].setBounds(i * 50, 0, 40, 24);
            ((AbstractDocument) part[i].getDocument()).setDocumentFilter(new NumberFilter());
            part[i].getDocument().addDocumentListener(this);
            add(part[i]);
            if (i < 3) {
                JLabel dot = new JLabel(".");
                dot.setBounds(i * 50 + 43, 0, 6, 24);
                add(dot);
            }
        }
    }

    //-- characters typed in each part
    int[] getLength() {
        int[] len = new int[4];
        for (int i = 0; i < 4; i++)
            len[i] = part[i].getText().length();
        return len;
    }

    void clear() {
        for (JTextField f : part)
            f.setText("");
    }

    //-- fills the parts from a dotted address (anything but digits and dots is dropped)
    void setText(String dotted) {
        clear();
        String[] s = dotted.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < 4 && i < s.length; i++)
            part[i].setText(s[i]);
    }

    //-- dotted address; an empty part reads as 0
    String getText() {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            String t = part[i].getText();
            b.append(i > 0 ? "." : "").append(t.isEmpty() ? "0" : t);
        }
        return b.toString();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The fields are set here too, since JPanel.setEnabled alone does not change its children.
        super.setEnabled(enabled);
        for (JTextField f : part)
            f.setEnabled(enabled);
    }

    //-- only typing into the enabled fields is reported, not text set by the code
    private void typed() {
        if (isEnabled())
            parent.sinario.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "STATIC"));
    }

    public void insertUpdate(DocumentEvent e) {
        typed();
    }

    public void removeUpdate(DocumentEvent e) {
        typed();
    }

    public void changedUpdate(DocumentEvent e) {
    }

    //-- accepts up to three digits with a value of at most 255
    static class NumberFilter extends DocumentFilter {
        @Override
        public void insertString(FilterBypass fb, int offset, String s, AttributeSet a) throws BadLocationException {
            // Inserting is a replace of zero characters, so typing and pasting get the same check.
            replace(fb, offset, 0, s, a);
        }

        @Override
        public void replace(FilterBypass fb, int offset, int length, String s, AttributeSet a) throws BadLocationException {
            Document d = fb.getDocument();
            String t = d.getText(0, d.getLength());
            // Builds the text as it would be after the edit, where a null s is a deletion: with
            // "25", typing 5 gives "255" and is accepted, while typing 6 gives "256" and is
            // dropped.
            t = t.substring(0, offset) + (s == null ? "" : s) + t.substring(offset + length);
            if (t.matches("[0-9]{0,3}") && (t.isEmpty() || Integer.parseInt(t) <= 255))
                super.replace(fb, offset, length, s, a);
        }
    }
}
