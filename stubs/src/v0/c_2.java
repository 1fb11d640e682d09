// Stub for profileinstaller ProfileInstaller.DiagnosticsCallback under its shrunk name: onResultReceived d, onDiagnosticReceived h
package v0;

import java.io.Serializable;

public interface c_2 {
    void d(int code, Serializable data);

    void h();
}
