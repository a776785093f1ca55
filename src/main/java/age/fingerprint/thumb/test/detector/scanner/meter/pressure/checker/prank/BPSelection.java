package age.fingerprint.thumb.test.detector.scanner.meter.pressure.checker.prank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Blood pressure selection, opened from the home menu. Its button opens the scan screen. It does
 * not finish then, so the result screen's CLEAR_TOP comes back to it.
 */
public class BPSelection extends Activity {

	Button	Btn_Scan;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bp_selection);

		Btn_Scan = findViewById(R.id.Btn_Scan);
		Btn_Scan.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(BPSelection.this, BPScanningActivity.class));
			}
		});
	}
}
