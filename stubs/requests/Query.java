// Stand-in for the request type.
package requests;

public interface Query {
}
