/*
 * Holds the home page data as nested read-only classes: carousel images, dish categories whose
 * children group meals by name, and price groups that list their meals. PricesBean and the two
 * meal classes implement Serializable so they can travel in fragment arguments, while the outer
 * class and the other nested classes do not. No field has a setter or initialiser, so any list
 * that is not filled in stays null and must be checked before iterating.
 */
package com.ixmenix.orderfood.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页数据：轮播图、菜品分类、价格分类的推荐套餐
 */
public class IndexInfoBean {

    private List<CarouselsBean> carousels;
    private List<DishesBean> dishes;
    private List<PricesBean> prices;

    public List<CarouselsBean> getCarousels() {
        return carousels;
    }

    public List<DishesBean> getDishes() {
        return dishes;
    }

    public List<PricesBean> getPrices() {
        return prices;
    }

    /**
     * One banner entry, which carries only its image.
     */
    public static class CarouselsBean {

        private String carouselImage;

        public String getCarouselImage() {
            return carouselImage;
        }
    }

    /**
     * A dish category with a normal and a selected icon, plus a second level of named groups.
     */
    public static class DishesBean {

        private String name;
        private String imgUrl;
        private String imgSelectedUrl;
        private List<ChildrensBean> childrens;

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getImgSelectedUrl() {
            return imgSelectedUrl;
        }

        public List<ChildrensBean> getChildrens() {
            return childrens;
        }

        /**
         * Second level under a dish category, with each group holding its own meal list.
         */
        public static class ChildrensBean {

            private String name;
            private List<SpusBean> spus;

            public String getName() {
                return name;
            }

            public List<SpusBean> getSpus() {
                return spus;
            }

            /**
             * Passed to HomePackagesPageFragment in its arguments, hence Serializable.
             */
            public static class SpusBean implements Serializable {

                private String name;
                private String image;
                private String detail;

                public String getName() {
                    return name;
                }

                public String getImage() {
                    return image;
                }

                public String getDetail() {
                    return detail;
                }
            }
        }
    }

    /**
     * Passed to HomeRecPackagesFragment in its arguments, hence Serializable.
     */
    public static class PricesBean implements Serializable {

        private String name;
        private List<SpusBeanXXX> spus;

        public String getName() {
            return name;
        }

        public List<SpusBeanXXX> getSpus() {
            return spus;
        }

        /**
         * Serializing a PricesBean also writes its spus list, so this element type must stay
         * Serializable as well.
         */
        public static class SpusBeanXXX implements Serializable {

            private String name;
            private String categoryName;
            private String appImage;
            private String appImageRatio;
            private String detail;

            public String getName() {
                return name;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getAppImage() {
                return appImage;
            }

            public String getAppImageRatio() {
                return appImageRatio;
            }

            public String getDetail() {
                return detail;
            }
        }
    }
}
