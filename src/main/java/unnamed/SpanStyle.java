package unnamed;

import android.text.style.ForegroundColorSpan;

public final class SpanStyle extends LambdaBase implements Function0 {

    public final int color;

    public SpanStyle(int color) {
        super(0);
        this.color = color;

    }

    @Override
    public final Object invoke() {
        return new ForegroundColorSpan(this.color);
    }

}
