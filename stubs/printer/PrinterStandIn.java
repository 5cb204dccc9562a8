//-- Stand-in for the printer (a device on the network): a small SNMP v1 agent for running and testing
//-- the wizard on this machine. It is not part of the wizard.
//--
//-- PrinterStandIn <address> <searchPort> <data file> [<data file> ...]
//-- binds a search socket at address:searchPort; printer i (1-based) listens at address:(searchPort+i).
//-- A request reaching the search socket is answered by every printer, each from its own socket.

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.MessageDispatcherImpl;
import org.snmp4j.MessageException;
import org.snmp4j.PDU;
import org.snmp4j.TransportMapping;
import org.snmp4j.TransportStateReference;
import org.snmp4j.mp.MPv1;
import org.snmp4j.mp.StatusInformation;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;
import org.snmp4j.transport.TransportListener;

public class PrinterStandIn {

    private static final OID SYS_NAME = new OID("1.3.6.1.2.1.1.5.0");

    private final List<Agent> printers = new ArrayList<>();
    private DefaultUdpTransportMapping searchTransport;

    public static void main(String[] args) throws Exception {
        if (args.length < 3) {
            System.err.println("usage: PrinterStandIn <address> <searchPort> <data file> [<data file> ...]");
            System.exit(2);
        }
        String[] files = new String[args.length - 2];
        System.arraycopy(args, 2, files, 0, files.length);
        start(args[0], Integer.parseInt(args[1]), files);
        Thread.currentThread().join();
    }

    //-- starts the search socket and one agent per data file
    public static PrinterStandIn start(String address, int searchPort, String... dataFiles) throws IOException {
        PrinterStandIn s = new PrinterStandIn();
        try {
            for (int i = 0; i < dataFiles.length; i++) {
                Agent a = new Agent(i + 1, load(dataFiles[i]));
                a.transport = new DefaultUdpTransportMapping(new UdpAddress(address + "/" + (searchPort + i + 1)));
                a.transport.addTransportListener(a.dispatcher);
                a.transport.listen();
                s.printers.add(a);
                System.out.println("printer " + a.number + " (" + a.name() + ", " + dataFiles[i] + ") listens at "
                        + a.transport.getListenAddress());
            }
            s.searchTransport = new DefaultUdpTransportMapping(new UdpAddress(address + "/" + searchPort));
            s.searchTransport.addTransportListener(new TransportListener() {
                @Override
                public <A extends Address> void processMessage(TransportMapping<? super A> transport, A from,
                        ByteBuffer message, TransportStateReference tm) {
                    //-- every printer hears it and answers from its own socket
                    byte[] bytes = new byte[message.remaining()];
                    message.get(bytes);
                    for (Agent a : s.printers) {
                        a.dispatcher.processMessage(a.transport, (UdpAddress) from, ByteBuffer.wrap(bytes.clone()), null);
                    }
                }
            });
            s.searchTransport.listen();
            System.out.println("search socket listens at " + s.searchTransport.getListenAddress());
        } catch (IOException | RuntimeException e) {
            s.stop();
            throw e;
        }
        return s;
    }

    public void stop() {
        try {
            if (searchTransport != null) {
                searchTransport.close();
            }
            for (Agent a : printers) {
                a.transport.close();
            }
        } catch (IOException e) {
            System.err.println("stop: " + e);
        }
    }

    //-- current value of printer (1-based) as text, null when absent
    public String value(int printer, String oid) {
        return printers.get(printer - 1).text(new OID(oid));
    }

    //-- removes a value, so that a later SET of it is refused (noSuchName)
    public void remove(int printer, String oid) {
        printers.get(printer - 1).remove(new OID(oid));
    }

    //-- reads `OID TYPE VALUE` lines (TYPE int, str or ip; # comments)
    static TreeMap<OID, Variable> load(String file) throws IOException {
        TreeMap<OID, Variable> vars = new TreeMap<>();
        Pattern p = Pattern.compile("^\\s*(\\S+)\\s+(int|str|ip)(?: (.*))?$");
        int n = 0;
        for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
            n++;
            if (line.trim().isEmpty() || line.trim().startsWith("#")) {
                continue;
            }
            Matcher m = p.matcher(line);
            if (!m.matches()) {
                throw new IOException(file + ":" + n + ": bad line: " + line);
            }
            String v = m.group(3) == null ? "" : m.group(3);
            Variable var;
            switch (m.group(2)) {
                case "int":
                    var = new Integer32(Integer.parseInt(v.trim()));
                    break;
                case "ip":
                    var = new IpAddress(v.trim());
                    break;
                default:
                    var = new OctetString(v.getBytes(StandardCharsets.UTF_8));
            }
            vars.put(new OID(m.group(1)), var);
        }
        return vars;
    }

    //-- octet strings as text when printable, else hex
    static String show(Variable v) {
        if (v instanceof OctetString) {
            byte[] b = ((OctetString) v).getValue();
            for (byte c : b) {
                if (c < 0x20 || c > 0x7e) {
                    StringBuilder hex = new StringBuilder("0x");
                    for (byte x : b) {
                        hex.append(String.format("%02x", x & 0xff));
                    }
                    return hex.toString();
                }
            }
            return new String(b, StandardCharsets.US_ASCII);
        }
        return v.toString();
    }

    //-- one printer: its values, its socket and its SNMP v1 message handling
    static class Agent implements CommandResponder {
        final int number;
        final TreeMap<OID, Variable> vars;
        final MessageDispatcherImpl dispatcher = new MessageDispatcherImpl();
        DefaultUdpTransportMapping transport;

        Agent(int number, TreeMap<OID, Variable> vars) {
            this.number = number;
            this.vars = vars;
            dispatcher.addMessageProcessingModel(new MPv1());
            dispatcher.addCommandResponder(this);
        }

        synchronized String name() {
            Variable v = vars.get(SYS_NAME);
            return v == null ? "printer" + number : show(v);
        }

        synchronized String text(OID oid) {
            Variable v = vars.get(oid);
            return v == null ? null : show(v);
        }

        synchronized void remove(OID oid) {
            vars.remove(oid);
        }

        @Override
        public <A extends Address> void processPdu(CommandResponderEvent<A> event) {
            PDU req = event.getPDU();
            // Only the message model is checked, not the community string, so any community gets
            // an answer, whereas an SNMP v1 agent answers only requests whose community it
            // accepts.
            if (req == null || event.getMessageProcessingModel() != MPv1.ID) {
                return;
            }
            PDU res = answer(req);
            if (res == null) {
                return;
            }
            event.setProcessed(true);
            try {
                event.getMessageDispatcher().returnResponsePdu(event.getMessageProcessingModel(),
                        event.getSecurityModel(), event.getSecurityName(), event.getSecurityLevel(), res,
                        event.getMaxSizeResponsePDU(), event.getStateReference(), new StatusInformation());
            } catch (MessageException e) {
                System.err.println("printer " + number + ": cannot answer: " + e);
            }
        }

        //-- GET, GET-NEXT and SET on the values; v1 errors noSuchName / badValue
        synchronized PDU answer(PDU req) {
            List<? extends VariableBinding> in = req.getVariableBindings();
            PDU res = new PDU();
            res.setType(PDU.RESPONSE);
            res.setRequestID(req.getRequestID());
            List<VariableBinding> out = new ArrayList<>();
            int error = 0;
            int index = 0;
            for (int i = 0; i < in.size() && error == 0; i++) {
                OID oid = in.get(i).getOid();
                Variable have;
                switch (req.getType()) {
                    case PDU.GET:
                        have = vars.get(oid);
                        if (have == null) {
                            error = PDU.noSuchName;
                        } else {
                            out.add(new VariableBinding(oid, have));
                        }
                        break;
                    case PDU.GETNEXT:
                        Map.Entry<OID, Variable> next = vars.higherEntry(oid);
                        if (next == null) {
                            error = PDU.noSuchName;
                        } else {
                            out.add(new VariableBinding(next.getKey(), next.getValue()));
                        }
                        break;
                    // A SET is refused only for an absent OID or a type unlike the stored one; any
                    // present value can be written, with no check for read-only objects.
                    case PDU.SET:
                        have = vars.get(oid);
                        if (have == null) {
                            error = PDU.noSuchName;
                        } else if (have.getSyntax() != in.get(i).getVariable().getSyntax()) {
                            error = PDU.badValue;
                        }
                        break;
                    default:
                        return null;
                }
                index = i + 1;
            }
            if (error != 0) {
                res.setErrorStatus(error);
                res.setErrorIndex(index);
                res.setVariableBindings(in);
                return res;
            }
            if (req.getType() == PDU.SET) {
                String name = name();
                for (VariableBinding vb : in) {
                    vars.put(vb.getOid(), vb.getVariable());
                    System.out.println("SET " + name + " " + vb.getOid() + " = " + show(vb.getVariable()));
                }
                res.setVariableBindings(in);
            } else {
                res.setVariableBindings(out);
            }
            return res;
        }
    }
}
