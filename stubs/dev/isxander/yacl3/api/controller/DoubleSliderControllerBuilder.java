// Stand-in for YetAnotherConfigLib: a slider that keeps a number inside its range and on its step.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

public final class DoubleSliderControllerBuilder implements ControllerBuilder<Double> {
    private double min;
    private double max;
    private double step;

    public static DoubleSliderControllerBuilder create(Option<Double> option) {
        // The option is dropped here; YACL's builder keeps it for the controller it builds.
        return new DoubleSliderControllerBuilder();
    }

    public DoubleSliderControllerBuilder range(double min, double max) {
        this.min = min;
        this.max = max;
        return this;
    }

    public DoubleSliderControllerBuilder step(double step) {
        this.step = step;
        return this;
    }

    @Override
    public Double parse(String text) {
        double onStep = min + Math.round((Double.parseDouble(text) - min) / step) * step;
        return Math.max(min, Math.min(max, onStep));
    }
}
