import java.awt.event.ActionEvent;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

//-- caps what is typed into a key field and reports typing as "SUB" to the sequence
class TextLengthListener extends DocumentFilter implements DocumentListener {
    SetupWiz parent;
    private final JTextField field;
    private int length = 64;

    TextLengthListener(SetupWiz parent, JTextField field) {
        this.parent = parent;
        this.field = field;
        ((AbstractDocument) field.getDocument()).setDocumentFilter(this);
        field.getDocument().addDocumentListener(this);
    }

    void setLength(int n) {
        length = n;
    }

    //-- the cap and the report apply to the enabled field only: the code sets text while it is disabled
    @Override
    public void insertString(FilterBypass fb, int offset, String s, AttributeSet a) throws BadLocationException {
        replace(fb, offset, 0, s, a);
    }

    @Override
    public void replace(FilterBypass fb, int offset, int len, String s, AttributeSet a) throws BadLocationException {
        if (s != null && field.isEnabled()) {
            int room = Math.max(0, length - (fb.getDocument().getLength() - len));
            if (s.length() > room)
                s = s.substring(0, room);
        }
        super.replace(fb, offset, len, s, a);
    }

    //-- the page's rules may disable the field and enable it again, which passes the focus on: take it back
    private void typed() {
        if (field.isEnabled()) {
            boolean focused = field.isFocusOwner();
            parent.sinario.actionPerformed(new ActionEvent(field, ActionEvent.ACTION_PERFORMED, "SUB"));
            if (focused)
                field.requestFocusInWindow();
        }
    }

    public void insertUpdate(DocumentEvent e) {
        typed();
    }

    public void removeUpdate(DocumentEvent e) {
        typed();
    }

    public void changedUpdate(DocumentEvent e) {
    }
}
