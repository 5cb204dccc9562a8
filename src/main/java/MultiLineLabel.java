import javax.swing.JTextArea;
import javax.swing.UIManager;

//-- a label for text of several lines ('\n' breaks a line, long lines wrap at words)
class MultiLineLabel extends JTextArea {
    MultiLineLabel() {
        setEditable(false);
        setFocusable(false);
        setOpaque(false);
        setLineWrap(true);
        setWrapStyleWord(true);
        setHighlighter(null);
        setBorder(null);
        setFont(UIManager.getFont("Label.font"));
    }
}
