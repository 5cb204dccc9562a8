/**
 * Start of the setup wizard
 */
public class SetupWizard {
    //-- debug output level (above 0 prints the printer values on the confirm pages)
    static int debugLevel = 0;
    //-- DebugMode: no network at all
    static boolean dummyConnect = false;
    //-- DebugMode: fixed page sequence
    static boolean dummySequence = false;
    //-- exit status: 1 finished, 2 interrupted or retry, 3 backed out of the first page
    static int exitstatus = 0;
    //-- how the security settings were reached (1, 2: pages 5, 7; 3, 4: on to page 8)
    static int securityRoute = 0;

    public static void main(String[] args) {
        new SetupWiz(args);
    }
}
