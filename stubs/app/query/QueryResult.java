// Stand-in for the unidentified library result type that app.callback.ResponseHandler handles.
package app.query;

public class QueryResult {
}
