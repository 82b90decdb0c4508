// Stand-in for a result code.
package core;

public final class EventCode {
}
